/*
 * Hands key presses to PvcMgmt.commitBtn_keyPressed, while key releases and typed keys fall
 * through to KeyAdapter's no-op methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_commitBtn_keyAdapter extends KeyAdapter {
	private PvcMgmt adaptee;

	AMAPVCCfgScreen_commitBtn_keyAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.commitBtn_keyPressed(e);
	}
}
