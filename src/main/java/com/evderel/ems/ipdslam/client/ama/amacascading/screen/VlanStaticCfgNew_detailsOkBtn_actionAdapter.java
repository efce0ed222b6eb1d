/*
 * Forwards action events to detailsOkBtn_actionPerformed on the VlanStaticMgmt passed to the
 * constructor, holding no state beyond that reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_detailsOkBtn_actionAdapter implements java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_detailsOkBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.detailsOkBtn_actionPerformed(e);
	}
}
