/*
 * Passes only key releases to ADSLProfileTemplate_Screen.deleteBtn_keyReleased; presses and typed
 * keys reach KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
