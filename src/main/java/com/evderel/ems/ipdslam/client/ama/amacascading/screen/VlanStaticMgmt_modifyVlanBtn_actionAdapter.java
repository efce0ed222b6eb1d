/*
 * Forwards action events to modifyVlanBtn_actionPerformed on the VlanStaticMgmt, the same target
 * as VlanStaticCfgNew_modifyVlanBtn_actionAdapter, but keeps its reference private.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticMgmt_modifyVlanBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private VlanStaticMgmt adaptee;

	VlanStaticMgmt_modifyVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.modifyVlanBtn_actionPerformed(e);
	}
}
