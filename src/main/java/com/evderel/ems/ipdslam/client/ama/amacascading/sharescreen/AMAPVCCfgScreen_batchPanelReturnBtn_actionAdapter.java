/*
 * Forwards each ActionEvent it receives, unchanged, to batchPanelReturnBtn_actionPerformed on the
 * PvcMgmt instance given to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter implements ActionListener {
	PvcMgmt adaptee;

	AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.batchPanelReturnBtn_actionPerformed(e);
	}
}
