/*
 * Forwards each action event to jComboBox1_actionPerformed on the screen given to the constructor;
 * the adapter itself keeps no state besides that reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvision2_Screen_jComboBox1_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox1_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox1_actionPerformed(e);
	}
}
