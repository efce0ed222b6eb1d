/*
 * Relays each ActionEvent, unchanged, to refreshBtn_actionPerformed on the IEEEPortControl_Screen
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IEEEPortControl_Screen_refreshBtn_actionAdapter implements ActionListener {
	IEEEPortControl_Screen adaptee;

	IEEEPortControl_Screen_refreshBtn_actionAdapter(IEEEPortControl_Screen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * The screen method receives the same event object that was passed in here.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
