/*
 * Passes only key releases on to the screen's addBtn_keyReleased; presses and typed keys fall to
 * KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ISPInfoforIPoverATM_Screen_addBtn_keyAdapter extends KeyAdapter {
	ISPInfoforIPoverATM_Screen adaptee;

	ISPInfoforIPoverATM_Screen_addBtn_keyAdapter(ISPInfoforIPoverATM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.addBtn_keyReleased(e);
	}
}
