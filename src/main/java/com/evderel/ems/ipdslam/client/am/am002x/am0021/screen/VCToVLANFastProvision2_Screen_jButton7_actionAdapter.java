/*
 * Hands each action event straight to jButton7_actionPerformed on the screen given at
 * construction; a null screen would make every event throw NullPointerException.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvision2_Screen_jButton7_actionAdapter implements
		java.awt.event.ActionListener {
	private VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton7_actionAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton7_actionPerformed(e);
	}
}
