/*
 * Passes mouse clicks to jTable1_mouseClicked on the AlarmOutputList_Screen given at construction;
 * press, release, enter, exit and motion events are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseEvent;

class AlarmOutputList_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
	private AlarmOutputList_Screen adaptee;

	AlarmOutputList_Screen_jTable1_mouseAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);

	}
}
