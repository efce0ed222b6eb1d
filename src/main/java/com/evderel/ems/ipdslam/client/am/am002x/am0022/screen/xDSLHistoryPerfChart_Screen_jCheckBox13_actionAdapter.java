/*
 * Routes check box action events to the chart screen's matching handler, passing each event
 * through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class xDSLHistoryPerfChart_Screen_jCheckBox13_actionAdapter implements
	java.awt.event.ActionListener {
/**
 * The only state this listener keeps; it is set once by the constructor.
 */
xDSLHistoryPerfChart_Screen adaptee;

xDSLHistoryPerfChart_Screen_jCheckBox13_actionAdapter(
		xDSLHistoryPerfChart_Screen adaptee) {
	this.adaptee = adaptee;
}

public void actionPerformed(ActionEvent e) {
	adaptee.jCheckBox13_actionPerformed(e);
}
}
