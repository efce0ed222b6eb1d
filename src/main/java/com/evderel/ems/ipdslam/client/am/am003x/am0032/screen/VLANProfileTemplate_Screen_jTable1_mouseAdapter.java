/*
 * Sends mouse clicks on jTable1 to the template screen's jTable1_mouseClicked; presses, releases
 * and drags fall through to MouseAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANProfileTemplate_Screen_jTable1_mouseAdapter extends MouseAdapter {
	private VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_jTable1_mouseAdapter(VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
