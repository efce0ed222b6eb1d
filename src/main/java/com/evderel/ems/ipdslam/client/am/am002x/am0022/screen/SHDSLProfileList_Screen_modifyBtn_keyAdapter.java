/*
 * Passes only key releases to SHDSLProfileList_Screen.modifyBtn_keyReleased; presses and typed
 * keys fall to KeyAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SHDSLProfileList_Screen_modifyBtn_keyAdapter extends KeyAdapter {
	SHDSLProfileList_Screen adaptee;

	SHDSLProfileList_Screen_modifyBtn_keyAdapter(SHDSLProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.modifyBtn_keyReleased(e);
	}
}
