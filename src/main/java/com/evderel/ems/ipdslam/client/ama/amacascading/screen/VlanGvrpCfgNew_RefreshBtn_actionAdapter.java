/*
 * Passes each action event unchanged to VlanGvrpMgmt.RefreshBtn_actionPerformed, using the
 * VlanGvrpMgmt reference given to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanGvrpCfgNew_RefreshBtn_actionAdapter implements
		java.awt.event.ActionListener {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_RefreshBtn_actionAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.RefreshBtn_actionPerformed(e);
	}
}
