/*
 * Sends every ActionEvent, as received, to confPanelBatchBtn_actionPerformed on the PvcMgmt object
 * passed in when the adapter was built.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_confPanelBatchBtn_actionAdapter implements ActionListener {
	PvcMgmt adaptee;

	AMAPVCCfgScreen_confPanelBatchBtn_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.confPanelBatchBtn_actionPerformed(e);
	}
}
