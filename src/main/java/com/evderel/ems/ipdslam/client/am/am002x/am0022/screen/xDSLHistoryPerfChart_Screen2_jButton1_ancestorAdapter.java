/*
 * Forwards only ancestorAdded events from the Close button to the panel's jButton1_ancestorAdded;
 * removal and move events are received and ignored, as the interface requires all three methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class xDSLHistoryPerfChart_Screen2_jButton1_ancestorAdapter implements
		AncestorListener {
	xDSLHistoryPerfChart_Screen2 adaptee;

	xDSLHistoryPerfChart_Screen2_jButton1_ancestorAdapter(
			xDSLHistoryPerfChart_Screen2 adaptee) {
		this.adaptee = adaptee;
	}

	public void ancestorAdded(AncestorEvent e) {
		adaptee.jButton1_ancestorAdded(e);
	}

	public void ancestorRemoved(AncestorEvent e) {
	}

	public void ancestorMoved(AncestorEvent e) {
	}
}
