/*
 * Sends only key releases to commitBtn_keyReleased on the scheduling screen; key presses and typed
 * keys reach KeyAdapter's inherited methods, which do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SchedulingSetting_Screen_commitBtn_keyAdapter extends KeyAdapter {
	SchedulingSetting_Screen adaptee;

	SchedulingSetting_Screen_commitBtn_keyAdapter(SchedulingSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);
	}
}
