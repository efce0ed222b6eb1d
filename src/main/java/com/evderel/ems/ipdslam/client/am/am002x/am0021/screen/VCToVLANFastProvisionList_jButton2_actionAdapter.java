/*
 * Relays each action event unchanged to jButton2_actionPerformed on the list object given to the
 * constructor, which holds the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvisionList_jButton2_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvisionList adaptee;

	VCToVLANFastProvisionList_jButton2_actionAdapter(
			VCToVLANFastProvisionList adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton2_actionPerformed(e);
	}
}
