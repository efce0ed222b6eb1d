/*
 * Relays action events without change to the list's jButton4_actionPerformed method, so handling
 * changes belong in that list method, not here.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvisionList_jButton4_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvisionList adaptee;

	VCToVLANFastProvisionList_jButton4_actionAdapter(
			VCToVLANFastProvisionList adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton4_actionPerformed(e);
	}
}
