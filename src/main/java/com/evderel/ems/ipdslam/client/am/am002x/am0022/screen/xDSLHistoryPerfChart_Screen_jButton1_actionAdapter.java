/*
 * Routes button action events to the chart screen's matching handler; the listener does no work of
 * its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class xDSLHistoryPerfChart_Screen_jButton1_actionAdapter implements
		java.awt.event.ActionListener {
	xDSLHistoryPerfChart_Screen adaptee;

	xDSLHistoryPerfChart_Screen_jButton1_actionAdapter(
			xDSLHistoryPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Passes the event through unchanged, so the handler sees the original source and command.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
