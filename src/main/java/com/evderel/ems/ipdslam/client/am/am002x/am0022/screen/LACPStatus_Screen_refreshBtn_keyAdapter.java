/*
 * Hands key-release events to the status screen's refreshBtn_keyReleased, while presses and typed
 * keys reach only KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LACPStatus_Screen_refreshBtn_keyAdapter extends KeyAdapter {

	LACPStatus_Screen adaptee;

	LACPStatus_Screen_refreshBtn_keyAdapter(LACPStatus_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}

}
