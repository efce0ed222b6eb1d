/*
 * Passes each action event unchanged to VlanGvrpMgmt.cfgBtn_actionPerformed through the
 * VlanGvrpMgmt reference set in its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanGvrpCfgNew_cfgBtn_actionAdapter implements
		java.awt.event.ActionListener {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_cfgBtn_actionAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cfgBtn_actionPerformed(e);
	}
}
