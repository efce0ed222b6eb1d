/*
 * Forwards action events to cfgOkBtn_actionPerformed on the VlanStaticMgmt passed in at
 * construction, with no filtering or state of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_cfgOkBtn_actionAdapter implements java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_cfgOkBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cfgOkBtn_actionPerformed(e);
	}
}
