/*
 * Forwards key releases on the template button to the list screen's templateBtn_keyReleased; key
 * presses and typed keys fall through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileList_Screen_templateBtn_keyAdapter extends KeyAdapter {
	VLANProfileList_Screen adaptee;

	VLANProfileList_Screen_templateBtn_keyAdapter(VLANProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.templateBtn_keyReleased(e);
	}
}
