/*
 * Relays key-released events to the template screen's addBtn_keyReleased handler; presses and
 * typed keys fall to KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SHDSLProfileTemplate_Screen_addBtn_keyAdapter extends KeyAdapter {
	SHDSLProfileTemplate_Screen adaptee;

	SHDSLProfileTemplate_Screen_addBtn_keyAdapter(SHDSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.addBtn_keyReleased(e);
	}
}
