/*
 * Forwards every action event to xDSLHistoryPerfChart_Screen.jButton1_actionPerformed on the
 * screen given at construction, leaving all handling in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen_jButton1_actionAdapter implements ActionListener {
	xDSLHistoryPerfChart_Screen adaptee;
	xDSLHistoryPerfChart_Screen_jButton1_actionAdapter(xDSLHistoryPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
