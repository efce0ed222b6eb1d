/*
 * Sends key-release events from the button to the chart screen's handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyEvent;

class xDSLHistoryPerfChart_Screen_jButton1_keyAdapter extends
		java.awt.event.KeyAdapter {
	xDSLHistoryPerfChart_Screen adaptee;

	xDSLHistoryPerfChart_Screen_jButton1_keyAdapter(
			xDSLHistoryPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Only releases are forwarded; press and type events fall through to the empty defaults in
	 * KeyAdapter.
	 */
	public void keyReleased(KeyEvent e) {
		adaptee.jButton1_keyReleased(e);
	}
}
