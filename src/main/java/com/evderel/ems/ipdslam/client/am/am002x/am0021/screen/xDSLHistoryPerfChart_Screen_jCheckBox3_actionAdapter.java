/*
 * Hands each action event to xDSLHistoryPerfChart_Screen.jCheckBox3_actionPerformed on the stored
 * screen, so behaviour for this event is changed in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen_jCheckBox3_actionAdapter implements
		ActionListener {
	xDSLHistoryPerfChart_Screen adaptee;

	xDSLHistoryPerfChart_Screen_jCheckBox3_actionAdapter(
			xDSLHistoryPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox3_actionPerformed(e);
	}
}
