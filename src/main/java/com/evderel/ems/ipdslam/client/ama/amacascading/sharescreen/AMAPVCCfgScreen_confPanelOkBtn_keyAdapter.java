/*
 * Delivers key presses to PvcMgmt.confPanelOkBtn_keyPressed on the stored adaptee, while other key
 * callbacks keep KeyAdapter's no-op bodies.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_confPanelOkBtn_keyAdapter extends KeyAdapter {
	private PvcMgmt adaptee;

	AMAPVCCfgScreen_confPanelOkBtn_keyAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.confPanelOkBtn_keyPressed(e);
	}
}
