/*
 * Passes key presses to batchPanelOkBtn_keyPressed on the held PvcMgmt; key release and key typed
 * events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_batchPanelOkBtn_keyAdapter extends KeyAdapter {
	private PvcMgmt adaptee;

	AMAPVCCfgScreen_batchPanelOkBtn_keyAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		adaptee.batchPanelOkBtn_keyPressed(e);
	}

}
