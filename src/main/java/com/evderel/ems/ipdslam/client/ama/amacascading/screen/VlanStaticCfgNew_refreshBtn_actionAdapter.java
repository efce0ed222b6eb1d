/*
 * Forwards action events to refreshBtn_actionPerformed on the VlanStaticMgmt set at construction,
 * passing each event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_refreshBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
