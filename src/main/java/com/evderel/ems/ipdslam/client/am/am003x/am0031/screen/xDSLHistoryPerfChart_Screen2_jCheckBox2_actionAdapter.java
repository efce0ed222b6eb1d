/*
 * Forwards action events from the second checkbox to the panel, which adds or removes series index
 * 1 in the chart's collection.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen2_jCheckBox2_actionAdapter implements ActionListener
     {
	xDSLHistoryPerfChart_Screen2 adaptee;

	xDSLHistoryPerfChart_Screen2_jCheckBox2_actionAdapter(xDSLHistoryPerfChart_Screen2 adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {		
		adaptee.jCheckBox2_actionPerformed(e);
	}
}
