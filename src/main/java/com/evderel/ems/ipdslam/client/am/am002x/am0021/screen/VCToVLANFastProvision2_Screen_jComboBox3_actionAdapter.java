/*
 * Delegates every action event to jComboBox3_actionPerformed on the private screen reference,
 * which is set once in the constructor and never reassigned here.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvision2_Screen_jComboBox3_actionAdapter implements
		java.awt.event.ActionListener {
	private VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox3_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox3_actionPerformed(e);
	}
}
