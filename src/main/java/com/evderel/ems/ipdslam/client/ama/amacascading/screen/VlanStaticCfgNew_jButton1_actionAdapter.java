/*
 * Forwards action events to jButton1_actionPerformed on the VlanStaticMgmt given at construction,
 * adding no checks of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_jButton1_actionAdapter implements
		java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_jButton1_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
