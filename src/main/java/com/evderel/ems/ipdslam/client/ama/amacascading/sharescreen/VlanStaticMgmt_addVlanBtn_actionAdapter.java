/*
 * Delegates clicks on the add VLAN button to VlanStaticMgmt.addVlanBtn_actionPerformed, and keeps
 * no state besides the target screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticMgmt_addVlanBtn_actionAdapter implements ActionListener {
	private VlanStaticMgmt adaptee;
	VlanStaticMgmt_addVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.addVlanBtn_actionPerformed(e);
	}
}
