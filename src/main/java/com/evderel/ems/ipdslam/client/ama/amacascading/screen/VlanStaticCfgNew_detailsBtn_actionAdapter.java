/*
 * Forwards action events to detailsBtn_actionPerformed on the VlanStaticMgmt set at construction,
 * with ActionListener brought in by a direct import.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_detailsBtn_actionAdapter implements ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_detailsBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.detailsBtn_actionPerformed(e);
	}
}
