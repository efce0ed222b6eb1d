/*
 * Forwards each action event to the list's jCheckBox1_actionPerformed method unchanged, so that
 * method alone decides what a check-box action does.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvisionList_jCheckBox1_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvisionList adaptee;

	VCToVLANFastProvisionList_jCheckBox1_actionAdapter(
			VCToVLANFastProvisionList adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox1_actionPerformed(e);
	}
}
