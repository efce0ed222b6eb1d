/*
 * Forwards key releases to jButton1_keyReleased on the screen; key presses and typed keys fall
 * through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NEFirmwareUpdate2_Screen_jButton1_keyAdapter extends KeyAdapter {
	NEFirmwareUpdate2_Screen adaptee;

	NEFirmwareUpdate2_Screen_jButton1_keyAdapter(NEFirmwareUpdate2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton1_keyReleased(e);
	}
}
