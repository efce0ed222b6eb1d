/*
 * Passes each action event unchanged to xDSLHistoryPerfChart_Screen.jCheckBox10_actionPerformed on
 * the screen supplied to the constructor, holding no state beyond that reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen_jCheckBox10_actionAdapter implements ActionListener {
	xDSLHistoryPerfChart_Screen adaptee;
	xDSLHistoryPerfChart_Screen_jCheckBox10_actionAdapter(xDSLHistoryPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox10_actionPerformed(e);
	}
}
