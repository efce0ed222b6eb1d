/*
 * Only key releases are passed to okBtn_keyReleased on the wrapped NEUserAccount_Screen; key
 * presses and typed keys keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NEUserAccount_Screen_okBtn_keyAdapter extends KeyAdapter {
	NEUserAccount_Screen adaptee;

	NEUserAccount_Screen_okBtn_keyAdapter(NEUserAccount_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.okBtn_keyReleased(e);
	}
}
