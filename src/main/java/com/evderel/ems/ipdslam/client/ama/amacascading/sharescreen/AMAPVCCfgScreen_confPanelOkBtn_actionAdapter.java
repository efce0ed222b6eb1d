/*
 * Forwards every ActionEvent directly to confPanelOkBtn_actionPerformed on the PvcMgmt object
 * handed to the constructor, without inspecting the event.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_confPanelOkBtn_actionAdapter implements ActionListener {
	PvcMgmt adaptee;

	AMAPVCCfgScreen_confPanelOkBtn_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.confPanelOkBtn_actionPerformed(e);
	}
}
