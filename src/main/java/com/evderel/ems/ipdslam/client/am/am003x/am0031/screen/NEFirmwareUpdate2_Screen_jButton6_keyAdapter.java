/*
 * Key adapter that overrides only keyReleased and passes each release to jButton6_keyReleased on
 * the stored screen. Presses and typed keys reach KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class NEFirmwareUpdate2_Screen_jButton6_keyAdapter extends
		java.awt.event.KeyAdapter {
	NEFirmwareUpdate2_Screen adaptee;

	NEFirmwareUpdate2_Screen_jButton6_keyAdapter(NEFirmwareUpdate2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton6_keyReleased(e);
	}
}
