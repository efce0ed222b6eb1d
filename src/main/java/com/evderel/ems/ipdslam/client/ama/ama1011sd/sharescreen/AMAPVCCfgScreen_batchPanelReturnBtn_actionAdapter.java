/*
 * Passes each action event from its button straight to
 * PvcMgmt.batchPanelReturnBtn_actionPerformed, so the handling logic stays in PvcMgmt.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter implements
		ActionListener {
	/**
	 * The handler target, set once by the constructor.
	 */
	PvcMgmt adaptee;

	AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.batchPanelReturnBtn_actionPerformed(e);
	}

}
