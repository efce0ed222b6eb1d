/*
 * Relays key-released events to the screen's detailBtn_keyReleased handler; presses and typed keys
 * fall to KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SHDSLProfileList_Screen_detailBtn_keyAdapter extends KeyAdapter {
	SHDSLProfileList_Screen adaptee;

	SHDSLProfileList_Screen_detailBtn_keyAdapter(SHDSLProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.detailBtn_keyReleased(e);
	}
}
