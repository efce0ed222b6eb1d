/*
 * Sends each mouse click to jTable2_mouseClicked on the held ADSLProfileList_Screen. Every other
 * mouse callback keeps MouseAdapter's empty body and does nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ADSLProfileList_Screen_jTable2_mouseAdapter extends MouseAdapter {
	private ADSLProfileList_Screen adaptee;
	
	ADSLProfileList_Screen_jTable2_mouseAdapter(ADSLProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable2_mouseClicked(e);
	}
}
