/*
 * Forwards every ItemEvent unchanged to portIdxCmb_itemStateChanged on the given
 * TrunkPortPerfChart_Screen, without filtering on SELECTED or DESELECTED state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PortBridgePerf_portIdxCmb_itemAdapter implements ItemListener {
	private TrunkPortPerfChart_Screen	adaptee;

	PortBridgePerf_portIdxCmb_itemAdapter(TrunkPortPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.portIdxCmb_itemStateChanged(e);
	}
}
