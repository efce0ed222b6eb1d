/*
 * Forwards each key release to the screen's refreshBtn_keyReleased with the event unchanged; key
 * presses and typed keys fall to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortDSLCurrentPM_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	PortDSLCurrentPM_Screen adaptee;

	PortDSLCurrentPM_Screen_refreshBtn_keyAdapter(PortDSLCurrentPM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
