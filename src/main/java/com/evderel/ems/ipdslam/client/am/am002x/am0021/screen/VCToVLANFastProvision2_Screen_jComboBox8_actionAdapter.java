/*
 * Forwards action events to the screen's jComboBox8_actionPerformed method unchanged; the adapter
 * adds no logic beyond the single delegating call.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvision2_Screen_jComboBox8_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jComboBox8_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox8_actionPerformed(e);
	}
}
