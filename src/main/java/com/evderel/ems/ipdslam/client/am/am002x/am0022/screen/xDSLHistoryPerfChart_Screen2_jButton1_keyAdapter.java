/*
 * Passes key releases on the Close button to the panel, which clicks the button when Enter is
 * released while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLHistoryPerfChart_Screen2_jButton1_keyAdapter extends
		KeyAdapter {
	xDSLHistoryPerfChart_Screen2 adaptee;

	xDSLHistoryPerfChart_Screen2_jButton1_keyAdapter(
			xDSLHistoryPerfChart_Screen2 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton1_keyReleased(e);
	}
}
