/*
 * Key adapter that forwards each key release to okBtn_keyReleased on the SHDSLLineProfile it was
 * built with; key presses and typed keys keep KeyAdapter's empty handlers and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SHDSLLineProfile_okBtn_keyAdapter extends KeyAdapter {
	SHDSLLineProfile adaptee;

	SHDSLLineProfile_okBtn_keyAdapter(SHDSLLineProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.okBtn_keyReleased(e);
	}
}
