/*
 * Forwards action events to selectOkBtn_actionPerformed on the VlanStaticMgmt given at
 * construction, with no filtering of the event.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_selectOkBtn_actionAdapter implements java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_selectOkBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.selectOkBtn_actionPerformed(e);
	}
}
