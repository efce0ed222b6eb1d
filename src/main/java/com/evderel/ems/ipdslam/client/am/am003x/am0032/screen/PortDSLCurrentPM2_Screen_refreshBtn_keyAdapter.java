/*
 * Forwards key releases to refreshBtn_keyReleased on PortDSLCurrentPM2_Screen, while key presses
 * and typed keys fall through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortDSLCurrentPM2_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	PortDSLCurrentPM2_Screen	adaptee;

	PortDSLCurrentPM2_Screen_refreshBtn_keyAdapter(PortDSLCurrentPM2_Screen adaptee) {
		this.adaptee = adaptee;
	}
	
	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
