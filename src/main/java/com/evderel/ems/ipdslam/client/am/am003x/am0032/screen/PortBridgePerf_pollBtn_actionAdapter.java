/*
 * Forwards each ActionEvent unchanged to pollBtn_actionPerformed on the TrunkPortPerfChart_Screen
 * passed in, which must be non-null.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortBridgePerf_pollBtn_actionAdapter implements ActionListener {

	private TrunkPortPerfChart_Screen	adaptee;

	PortBridgePerf_pollBtn_actionAdapter(TrunkPortPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.pollBtn_actionPerformed(e);
	}
}
