/*
 * Passes key-release events to the screen's exportBtn_keyReleased method. Key presses and typed
 * keys keep KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortTrunkPortPM_Screen_exportBtn_keyAdapter extends KeyAdapter {
	PortTrunkPortPM_Screen adaptee;

	PortTrunkPortPM_Screen_exportBtn_keyAdapter(PortTrunkPortPM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.exportBtn_keyReleased(e);
	}
}
