/*
 * Sends only key releases to refreshBtn_keyReleased on the scheduling screen; key presses and
 * typed keys reach KeyAdapter's inherited methods, which do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SchedulingSetting_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	SchedulingSetting_Screen adaptee;

	SchedulingSetting_Screen_refreshBtn_keyAdapter(SchedulingSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
