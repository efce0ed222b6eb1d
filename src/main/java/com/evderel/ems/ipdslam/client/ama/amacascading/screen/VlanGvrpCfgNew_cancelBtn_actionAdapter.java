/*
 * Passes each action event unchanged to VlanGvrpMgmt.cancelBtn_actionPerformed, keeping only the
 * VlanGvrpMgmt target supplied through its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanGvrpCfgNew_cancelBtn_actionAdapter implements
		java.awt.event.ActionListener {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_cancelBtn_actionAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);
	}
}
