/*
 * Passes each action event unchanged to VlanGvrpMgmt.commitBtn_actionPerformed, using the
 * VlanGvrpMgmt target held since construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanGvrpCfgNew_commitBtn_actionAdapter implements
		java.awt.event.ActionListener {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_commitBtn_actionAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
