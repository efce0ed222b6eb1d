/*
 * Forwards every action event it receives, unchanged, to the held VCToVLANFastProvision2_Screen's
 * jButton6_actionPerformed method, so the screen's own method handles the event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvision2_Screen_jButton6_actionAdapter implements
		java.awt.event.ActionListener {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton6_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton6_actionPerformed(e);
	}
}
