/*
 * Forwards every action event to the VCToVLANFastProvisionList's jButton1_actionPerformed method,
 * passing the event unchanged and keeping no state besides the list reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvisionList_jButton1_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvisionList adaptee;

	VCToVLANFastProvisionList_jButton1_actionAdapter(
			VCToVLANFastProvisionList adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
