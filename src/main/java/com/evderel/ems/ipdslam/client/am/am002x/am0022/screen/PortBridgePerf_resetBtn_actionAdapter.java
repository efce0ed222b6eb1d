/*
 * Passes each action event, unchanged, to resetBtn_actionPerformed on the
 * TrunkPortPerfChart_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

class PortBridgePerf_resetBtn_actionAdapter implements java.awt.event.ActionListener {
	private TrunkPortPerfChart_Screen adaptee;

	PortBridgePerf_resetBtn_actionAdapter(TrunkPortPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(java.awt.event.ActionEvent e) {
		adaptee.resetBtn_actionPerformed(e);
	}
}
