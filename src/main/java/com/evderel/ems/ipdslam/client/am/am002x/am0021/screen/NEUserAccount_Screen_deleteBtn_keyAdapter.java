/*
 * Forwards key releases to deleteBtn_keyReleased on the user account screen; the adapter decides
 * nothing itself and leaves other key callbacks empty.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NEUserAccount_Screen_deleteBtn_keyAdapter extends KeyAdapter {
	NEUserAccount_Screen adaptee;

	NEUserAccount_Screen_deleteBtn_keyAdapter(NEUserAccount_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.deleteBtn_keyReleased(e);
	}
}
