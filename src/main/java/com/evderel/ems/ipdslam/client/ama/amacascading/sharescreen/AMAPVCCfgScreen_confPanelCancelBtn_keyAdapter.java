/*
 * Passes key presses on to PvcMgmt.confPanelCancelBtn_keyPressed using the constructor's adaptee,
 * leaving release and typed events unhandled.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_confPanelCancelBtn_keyAdapter extends KeyAdapter {
	private PvcMgmt adaptee;

	AMAPVCCfgScreen_confPanelCancelBtn_keyAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.confPanelCancelBtn_keyPressed(e);
	}
}
