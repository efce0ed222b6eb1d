/*
 * Sends mouse clicks on jTable4 to the template screen's jTable4_mouseClicked; presses, releases
 * and drags fall through to MouseAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANProfileTemplate_Screen_jTable4_mouseAdapter extends MouseAdapter {
	private VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_jTable4_mouseAdapter(VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable4_mouseClicked(e);
	}
}
