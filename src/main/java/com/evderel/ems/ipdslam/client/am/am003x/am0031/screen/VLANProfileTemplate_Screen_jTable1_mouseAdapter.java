/*
 * Passes mouse clicks to the template screen's jTable1_mouseClicked; presses, releases, enters and
 * exits hit MouseAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANProfileTemplate_Screen_jTable1_mouseAdapter extends MouseAdapter  {
	private VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_jTable1_mouseAdapter(VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
