/*
 * Routes key presses to PvcMgmt.confPanelBatchBtn_keyPressed on the stored adaptee; every other
 * key callback stays KeyAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_confPanelBatchBtn_keyAdapter extends KeyAdapter {
	private PvcMgmt adaptee;

	AMAPVCCfgScreen_confPanelBatchBtn_keyAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.confPanelBatchBtn_keyPressed(e);
	}
}
