/*
 * Hands action events through to the screen's jComboBox2_actionPerformed method unchanged, so any
 * change in handling belongs in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvision2_Screen_jComboBox2_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox2_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox2_actionPerformed(e);
	}
}
