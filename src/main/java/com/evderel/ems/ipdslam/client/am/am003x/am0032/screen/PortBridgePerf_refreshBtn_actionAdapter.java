/*
 * Forwards each ActionEvent unchanged to refreshBtn_actionPerformed on the
 * TrunkPortPerfChart_Screen that the constructor stores in the package-visible adaptee field.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortBridgePerf_refreshBtn_actionAdapter implements ActionListener {
	TrunkPortPerfChart_Screen	adaptee;

	PortBridgePerf_refreshBtn_actionAdapter(TrunkPortPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
