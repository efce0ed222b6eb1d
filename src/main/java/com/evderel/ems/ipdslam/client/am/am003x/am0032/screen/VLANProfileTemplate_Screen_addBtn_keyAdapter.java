/*
 * Forwards key releases on the add button to the template screen's addBtn_keyReleased; presses and
 * typed keys reach KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileTemplate_Screen_addBtn_keyAdapter extends KeyAdapter {
	VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_addBtn_keyAdapter(VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.addBtn_keyReleased(e);
	}
}
