/*
 * Routes action events from the untagged button to VlanStaticMgmt.portSelectedBtn_actionPerformed,
 * sharing that handler with the static button's action adapter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_untaggedBtn_actionAdapter implements ActionListener {
	VlanStaticMgmt adaptee;
	VlanStaticCfgNew_untaggedBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.portSelectedBtn_actionPerformed(e);
	}
}
