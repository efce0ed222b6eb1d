/*
 * Relays every key press to PvcMgmt.batchPanelReturnBtn_keyPressed on the constructor's adaptee,
 * while key releases and typed keys keep KeyAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_batchPanelReturnBtn_keyAdapter extends KeyAdapter {
	private PvcMgmt adaptee;

	AMAPVCCfgScreen_batchPanelReturnBtn_keyAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.batchPanelReturnBtn_keyPressed(e);
	}
}
