/*
 * Forwards action events to addVlanBtn_actionPerformed on the VlanStaticMgmt, the same method
 * VlanStaticCfgNew_addVlanBtn_actionAdapter calls, but keeps its reference private.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticMgmt_addVlanBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private VlanStaticMgmt adaptee;

	VlanStaticMgmt_addVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addVlanBtn_actionPerformed(e);
	}
}
