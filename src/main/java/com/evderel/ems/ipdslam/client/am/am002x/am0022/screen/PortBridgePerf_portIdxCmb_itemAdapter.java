/*
 * Passes each item state change, unchanged, to portIdxCmb_itemStateChanged on the
 * TrunkPortPerfChart_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

class PortBridgePerf_portIdxCmb_itemAdapter implements java.awt.event.ItemListener {
	private TrunkPortPerfChart_Screen adaptee;

	PortBridgePerf_portIdxCmb_itemAdapter(TrunkPortPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(java.awt.event.ItemEvent e) {
		adaptee.portIdxCmb_itemStateChanged(e);
	}
}
