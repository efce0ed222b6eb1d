/*
 * Extends MouseAdapter and overrides only mouseClicked, so clicks go to the screen's
 * jTable1_mouseClicked while the other mouse callbacks stay empty.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ARPBroadcastList_Screen_jTable1_mouseAdapter extends MouseAdapter {
	private ARPBroadcastList_Screen adaptee;
	
	ARPBroadcastList_Screen_jTable1_mouseAdapter(
			ARPBroadcastList_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
