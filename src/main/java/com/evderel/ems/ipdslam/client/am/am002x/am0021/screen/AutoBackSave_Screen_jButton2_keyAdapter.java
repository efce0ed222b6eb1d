/*
 * Passes key releases on the Submit button to jButton2_keyReleased, where Enter clicks the button
 * while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AutoBackSave_Screen_jButton2_keyAdapter extends KeyAdapter {
	AutoBackSave_Screen adaptee;

	AutoBackSave_Screen_jButton2_keyAdapter(AutoBackSave_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton2_keyReleased(e);
	}
}
