/*
 * Routes action events from the static button to VlanStaticMgmt.portSelectedBtn_actionPerformed,
 * the same handler that the untagged button's action adapter calls.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_staticBtn_actionAdapter implements ActionListener {
	VlanStaticMgmt adaptee;
	VlanStaticCfgNew_staticBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.portSelectedBtn_actionPerformed(e);
	}
}
