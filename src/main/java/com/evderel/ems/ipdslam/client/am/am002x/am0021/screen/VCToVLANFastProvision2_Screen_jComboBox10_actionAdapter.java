/*
 * Relays each action event, without inspecting or filtering it, to the stored screen's
 * jComboBox10_actionPerformed method, which holds all the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvision2_Screen_jComboBox10_actionAdapter implements
		java.awt.event.ActionListener {
	private VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox10_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox10_actionPerformed(e);
	}
}
