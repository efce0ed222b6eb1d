/*
 * Relays key-released events to xDSLHistoryPerfChart_Screen.jButton1_keyReleased; pressed and
 * typed events fall to KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLHistoryPerfChart_Screen_jButton1_keyAdapter extends
		KeyAdapter {
	xDSLHistoryPerfChart_Screen adaptee;

	xDSLHistoryPerfChart_Screen_jButton1_keyAdapter(
			xDSLHistoryPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton1_keyReleased(e);
	}

}
