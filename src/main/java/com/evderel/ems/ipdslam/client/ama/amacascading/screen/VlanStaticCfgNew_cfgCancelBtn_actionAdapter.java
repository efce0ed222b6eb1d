/*
 * Routes action events to cfgCancelBtn_actionPerformed on the VlanStaticMgmt supplied at
 * construction, and the field is package-visible, so code in this package can replace the target.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_cfgCancelBtn_actionAdapter implements java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_cfgCancelBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cfgCancelBtn_actionPerformed(e);
	}
}
