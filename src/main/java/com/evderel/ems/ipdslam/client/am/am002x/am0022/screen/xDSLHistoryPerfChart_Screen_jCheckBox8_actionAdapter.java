/*
 * Routes check box action events to the chart screen's matching handler, passing each event
 * through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class xDSLHistoryPerfChart_Screen_jCheckBox8_actionAdapter implements
		java.awt.event.ActionListener {
	/**
	 * Set once by the constructor; if null, the first event throws NullPointerException.
	 */
	xDSLHistoryPerfChart_Screen adaptee;

	xDSLHistoryPerfChart_Screen_jCheckBox8_actionAdapter(
			xDSLHistoryPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox8_actionPerformed(e);
	}
}
