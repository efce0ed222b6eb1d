package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards refresh button actions to VlanGvrpMgmt so the panel owns the refresh logic.
 */
class VlanGvrpCfgNew_RefreshBtn_actionAdapter implements ActionListener {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_RefreshBtn_actionAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.RefreshBtn_actionPerformed(e);
	}
}
