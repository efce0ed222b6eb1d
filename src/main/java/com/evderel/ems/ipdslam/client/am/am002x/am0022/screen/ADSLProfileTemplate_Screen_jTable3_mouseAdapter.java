/*
 * Relays mouse clicks to jTable3_mouseClicked on the ADSLProfileTemplate_Screen passed in. Every
 * other mouse event is dropped by MouseAdapter's inherited empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ADSLProfileTemplate_Screen_jTable3_mouseAdapter extends
		MouseAdapter {
	private ADSLProfileTemplate_Screen adaptee;
	ADSLProfileTemplate_Screen_jTable3_mouseAdapter(
			ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable3_mouseClicked(e);
	}
}
