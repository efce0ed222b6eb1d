/*
 * Passes each action event unchanged to xDSLHistoryPerfChart_Screen.jCheckBox1_actionPerformed on
 * the stored screen, leaving all decisions about the event to that method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen_jCheckBox1_actionAdapter implements
		ActionListener {
	xDSLHistoryPerfChart_Screen adaptee;

	xDSLHistoryPerfChart_Screen_jCheckBox1_actionAdapter(
			xDSLHistoryPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox1_actionPerformed(e);
	}
}
