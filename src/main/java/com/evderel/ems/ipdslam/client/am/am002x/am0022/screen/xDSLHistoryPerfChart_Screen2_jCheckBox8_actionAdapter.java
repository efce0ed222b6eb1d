/*
 * Routes check box action events to the Screen2 chart screen's matching handler, passing each
 * event through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class xDSLHistoryPerfChart_Screen2_jCheckBox8_actionAdapter implements java.awt.event.ActionListener{
	/**
	 * The only state this listener keeps; it is set once by the constructor.
	 */
	xDSLHistoryPerfChart_Screen2 adaptee;

	xDSLHistoryPerfChart_Screen2_jCheckBox8_actionAdapter(
			xDSLHistoryPerfChart_Screen2 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox8_actionPerformed(e);
	}
}
