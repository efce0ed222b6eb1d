package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards configure button actions to VlanGvrpMgmt so the panel opens its own dialog.
 */
class VlanGvrpCfgNew_cfgBtn_actionAdapter implements ActionListener {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_cfgBtn_actionAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cfgBtn_actionPerformed(e);
	}
}
