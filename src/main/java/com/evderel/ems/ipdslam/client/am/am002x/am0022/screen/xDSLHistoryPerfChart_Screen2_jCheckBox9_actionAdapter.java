/*
 * Routes check box action events to the Screen2 chart screen's matching handler, passing each
 * event through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class xDSLHistoryPerfChart_Screen2_jCheckBox9_actionAdapter implements java.awt.event.ActionListener{
	/**
	 * Set once by the constructor; if null, the first event throws NullPointerException.
	 */
	xDSLHistoryPerfChart_Screen2 adaptee;

	xDSLHistoryPerfChart_Screen2_jCheckBox9_actionAdapter(
			xDSLHistoryPerfChart_Screen2 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox9_actionPerformed(e);
	}
}
