/*
 * Relays only ancestor-added events to xDSLHistoryPerfChart_Screen.jButton1_ancestorAdded on the
 * stored screen; ancestorRemoved and ancestorMoved have empty bodies, so those events change
 * nothing on the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class xDSLHistoryPerfChart_Screen_jButton1_ancestorAdapter implements
		AncestorListener {
	xDSLHistoryPerfChart_Screen adaptee;

	xDSLHistoryPerfChart_Screen_jButton1_ancestorAdapter(
			xDSLHistoryPerfChart_Screen adaptee) {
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
