/*
 * Forwards only mouse clicks to SHDSLProfileList_Screen.jTable2_mouseClicked; presses, releases,
 * moves and drags use MouseAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SHDSLProfileList_Screen_jTable2_mouseAdapter extends MouseAdapter {
	private SHDSLProfileList_Screen adaptee;

	SHDSLProfileList_Screen_jTable2_mouseAdapter(SHDSLProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable2_mouseClicked(e);
	}
}
