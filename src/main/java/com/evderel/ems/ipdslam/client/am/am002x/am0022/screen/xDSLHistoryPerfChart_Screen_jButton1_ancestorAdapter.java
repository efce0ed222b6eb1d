/*
 * Passes the button's ancestor-added events to the chart screen, which lets the screen react when
 * the button joins a visible hierarchy.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.event.AncestorEvent;

class xDSLHistoryPerfChart_Screen_jButton1_ancestorAdapter implements
	javax.swing.event.AncestorListener {
xDSLHistoryPerfChart_Screen adaptee;

xDSLHistoryPerfChart_Screen_jButton1_ancestorAdapter(
		xDSLHistoryPerfChart_Screen adaptee) {
	this.adaptee = adaptee;
}

public void ancestorAdded(AncestorEvent e) {
	adaptee.jButton1_ancestorAdded(e);
}

/**
 * Removal and move events are ignored; AncestorListener requires both methods, so they are left
 * with empty bodies.
 */
public void ancestorRemoved(AncestorEvent e) {
}

public void ancestorMoved(AncestorEvent e) {
}
}
