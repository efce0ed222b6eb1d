/*
 * Overrides only keyReleased and hands each released-key event to oamTestBtn_keyReleased on the
 * given MulticastChannel_Screen. Other key events keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MulticastChannel_Screen_oamTestBtn_keyAdapter extends KeyAdapter {
	MulticastChannel_Screen adaptee;

	MulticastChannel_Screen_oamTestBtn_keyAdapter(
			MulticastChannel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		adaptee.oamTestBtn_keyReleased(e);
	}
}
