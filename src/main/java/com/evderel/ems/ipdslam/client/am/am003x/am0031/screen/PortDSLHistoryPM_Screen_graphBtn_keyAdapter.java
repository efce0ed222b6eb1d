/*
 * Passes each key release unchanged to the screen's graphBtn_keyReleased; other key events reach
 * only the empty methods inherited from KeyAdapter.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortDSLHistoryPM_Screen_graphBtn_keyAdapter extends KeyAdapter {
	PortDSLHistoryPM_Screen adaptee;

	PortDSLHistoryPM_Screen_graphBtn_keyAdapter(PortDSLHistoryPM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.graphBtn_keyReleased(e);
	}
}
