/*
 * Forwards mouse clicks to the jTable1_mouseClicked method of the AlarmOutputList_Screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmOutputList_Screen_jTable1_mouseAdapter extends MouseAdapter {
	private AlarmOutputList_Screen adaptee;
	AlarmOutputList_Screen_jTable1_mouseAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		// Presses, releases and motion keep MouseAdapter's empty handlers.
		adaptee.jTable1_mouseClicked(e);
	}
}
