/*
 * Forwards key releases to exportBtn_keyReleased on the user account screen; key presses and typed
 * keys stay inherited no-ops.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NEUserAccount_Screen_exportBtn_keyAdapter extends KeyAdapter {
	NEUserAccount_Screen adaptee;

	NEUserAccount_Screen_exportBtn_keyAdapter(NEUserAccount_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.exportBtn_keyReleased(e);
	}
}
