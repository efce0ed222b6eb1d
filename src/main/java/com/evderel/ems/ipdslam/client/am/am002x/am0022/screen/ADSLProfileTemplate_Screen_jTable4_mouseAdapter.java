/*
 * Hands mouse clicks to jTable4_mouseClicked on the held ADSLProfileTemplate_Screen. Other mouse
 * events reach only MouseAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ADSLProfileTemplate_Screen_jTable4_mouseAdapter extends
		MouseAdapter {
	private ADSLProfileTemplate_Screen adaptee;
	ADSLProfileTemplate_Screen_jTable4_mouseAdapter(
			ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable4_mouseClicked(e);
	}
}
