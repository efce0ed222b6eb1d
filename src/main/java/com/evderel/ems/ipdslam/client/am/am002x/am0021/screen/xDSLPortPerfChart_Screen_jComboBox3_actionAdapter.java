/*
 * Passes each ActionEvent it receives, unchanged, to jComboBox3_actionPerformed on the
 * xDSLPortPerfChart_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLPortPerfChart_Screen_jComboBox3_actionAdapter implements ActionListener {
	private xDSLPortPerfChart_Screen adaptee;

	xDSLPortPerfChart_Screen_jComboBox3_actionAdapter(xDSLPortPerfChart_Screen adaptee) {
		super();
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		// A null adaptee makes every event throw NullPointerException here.
		this.adaptee.jComboBox3_actionPerformed(e);
	}
}
