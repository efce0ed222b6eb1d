/*
 * Relays key-release events to deleteBtn_keyReleased on the held ADSLProfileTemplate_Screen. Other
 * key events reach only KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileTemplate_Screen_deleteBtn_keyAdapter extends KeyAdapter {
	ADSLProfileTemplate_Screen adaptee;
	ADSLProfileTemplate_Screen_deleteBtn_keyAdapter(ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.deleteBtn_keyReleased(e);
	}
}
