/*
 * Relays every action event, with no filtering, to jCheckBox2_actionPerformed on the list object
 * held since construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvisionList_jCheckBox2_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvisionList adaptee;

	VCToVLANFastProvisionList_jCheckBox2_actionAdapter(
			VCToVLANFastProvisionList adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox2_actionPerformed(e);
	}
}
