/*
 * Only mouse clicks are passed to jTable1_mouseClicked on the wrapped NEFirmwareUpdate_Screen;
 * presses, releases, moves and other mouse events fall to MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NEFirmwareUpdate_Screen_jTable1_mouseAdapter extends MouseAdapter {

	private NEFirmwareUpdate_Screen adaptee;

	NEFirmwareUpdate_Screen_jTable1_mouseAdapter(
			NEFirmwareUpdate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
