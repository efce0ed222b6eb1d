/*
 * Forwards each action event from the component it is registered on to addVlanBtn_actionPerformed
 * on the VlanStaticMgmt given at construction, unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_addVlanBtn_actionAdapter implements java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_addVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addVlanBtn_actionPerformed(e);
	}
}
