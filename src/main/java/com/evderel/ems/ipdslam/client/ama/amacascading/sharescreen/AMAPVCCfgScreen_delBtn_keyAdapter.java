/*
 * Sends key presses to PvcMgmt.delBtn_keyPressed, while releases and typed keys stay with
 * KeyAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_delBtn_keyAdapter extends KeyAdapter {
	private PvcMgmt adaptee;

	AMAPVCCfgScreen_delBtn_keyAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.delBtn_keyPressed(e);
	}
}
