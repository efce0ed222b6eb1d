/*
 * Passes each action event unchanged to VlanGvrpMgmt.okBtn_actionPerformed through the
 * VlanGvrpMgmt reference supplied to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanGvrpCfgNew_okBtn_actionAdapter implements
		java.awt.event.ActionListener {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_okBtn_actionAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.okBtn_actionPerformed(e);
	}
}
