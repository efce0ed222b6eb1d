/*
 * Passes each key release, whatever the key, to the screen's templateBtn_keyReleased; key presses
 * and typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileTemplate_Screen_templateBtn_keyAdapter extends KeyAdapter {

	VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_templateBtn_keyAdapter(
			VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.templateBtn_keyReleased(e);
	}
}
