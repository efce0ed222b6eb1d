/*
 * Forwards action events to modifyVlanBtn_actionPerformed on the VlanStaticMgmt given at
 * construction, the same target VlanStaticMgmt_modifyVlanBtn_actionAdapter reaches.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_modifyVlanBtn_actionAdapter implements java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_modifyVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.modifyVlanBtn_actionPerformed(e);
	}
}
