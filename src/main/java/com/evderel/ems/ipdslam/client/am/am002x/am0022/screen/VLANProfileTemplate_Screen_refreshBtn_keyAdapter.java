/*
 * Passes each key release, whatever the key, to the screen's refreshBtn_keyReleased, which decides
 * what to do with it; presses and typed keys are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileTemplate_Screen_refreshBtn_keyAdapter extends KeyAdapter {

	VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_refreshBtn_keyAdapter(
			VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
