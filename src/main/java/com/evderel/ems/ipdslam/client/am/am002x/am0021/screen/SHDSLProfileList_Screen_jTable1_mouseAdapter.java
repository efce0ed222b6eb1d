/*
 * Relays mouse clicks to the screen's jTable1_mouseClicked handler; other mouse events fall to
 * MouseAdapter's empty methods, and click counting is left to the handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SHDSLProfileList_Screen_jTable1_mouseAdapter extends MouseAdapter {
	private SHDSLProfileList_Screen adaptee;

	SHDSLProfileList_Screen_jTable1_mouseAdapter(SHDSLProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
