/*
 * Forwards action events to delVlanBtn_actionPerformed on the VlanStaticMgmt given at
 * construction, so a null adaptee would fail only when an event arrives.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_delVlanBtn_actionAdapter implements
		java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_delVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.delVlanBtn_actionPerformed(e);
	}
}
