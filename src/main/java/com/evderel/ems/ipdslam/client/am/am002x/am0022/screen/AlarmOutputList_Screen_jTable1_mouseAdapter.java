/*
 * Forwards mouse clicks on the table to the owning screen, which decides what a click does.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmOutputList_Screen_jTable1_mouseAdapter extends MouseAdapter {
	private AlarmOutputList_Screen adaptee;
	
	AlarmOutputList_Screen_jTable1_mouseAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	
	/**
	 * Only completed clicks reach the screen; presses, releases and drags use MouseAdapter's empty
	 * methods and are ignored.
	 */
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}

}
