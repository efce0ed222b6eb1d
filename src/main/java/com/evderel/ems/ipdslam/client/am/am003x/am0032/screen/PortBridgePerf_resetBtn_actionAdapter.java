/*
 * Forwards each ActionEvent unchanged to resetBtn_actionPerformed on the TrunkPortPerfChart_Screen
 * passed to the constructor, and nothing in the class replaces it afterward.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortBridgePerf_resetBtn_actionAdapter implements ActionListener {
	private TrunkPortPerfChart_Screen	adaptee;

	PortBridgePerf_resetBtn_actionAdapter(TrunkPortPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.resetBtn_actionPerformed(e);
	}
}
