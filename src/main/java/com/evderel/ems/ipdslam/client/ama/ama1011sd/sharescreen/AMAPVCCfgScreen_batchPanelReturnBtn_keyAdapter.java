/*
 * Passes every key press to PvcMgmt.batchPanelReturnBtn_keyPressed; KeyAdapter leaves key releases
 * and typed keys with no action.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_batchPanelReturnBtn_keyAdapter extends
		KeyAdapter {
	/**
	 * Each callback is delegated to this target.
	 */
	private PvcMgmt adaptee;

	AMAPVCCfgScreen_batchPanelReturnBtn_keyAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.batchPanelReturnBtn_keyPressed(e);
	}
}
