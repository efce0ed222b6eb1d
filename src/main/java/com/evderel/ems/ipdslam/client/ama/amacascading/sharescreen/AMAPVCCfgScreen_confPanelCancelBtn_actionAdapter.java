/*
 * Delegates each ActionEvent, unchanged, to confPanelCancelBtn_actionPerformed on the PvcMgmt
 * instance given at construction, with nothing done beforehand.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_confPanelCancelBtn_actionAdapter implements ActionListener {
	PvcMgmt adaptee;

	AMAPVCCfgScreen_confPanelCancelBtn_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.confPanelCancelBtn_actionPerformed(e);
	}
}
