/*
 * Routes action events from the second checkbox, the STUC SESs box, to the panel handler that
 * shows or hides series index 1.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen2_jCheckBox2_actionAdapter implements
		ActionListener {
	xDSLHistoryPerfChart_Screen2 adaptee;

	xDSLHistoryPerfChart_Screen2_jCheckBox2_actionAdapter(
			xDSLHistoryPerfChart_Screen2 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox2_actionPerformed(e);
	}
}
