/*
 * Forwards every mouse click it receives to the screen's jTable5_mouseClicked; other mouse events
 * fall to MouseAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANProfileTemplate_Screen_jTable5_mouseAdapter extends MouseAdapter {
	private VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_jTable5_mouseAdapter(
			VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable5_mouseClicked(e);
	}
}
