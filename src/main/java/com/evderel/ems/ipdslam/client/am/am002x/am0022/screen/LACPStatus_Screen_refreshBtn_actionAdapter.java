/*
 * Routes each refresh-button action event on the LACP status screen to that screen's
 * refreshBtn_actionPerformed, with the event passed through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LACPStatus_Screen_refreshBtn_actionAdapter implements ActionListener {

	private LACPStatus_Screen adaptee;

	LACPStatus_Screen_refreshBtn_actionAdapter(final LACPStatus_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(final ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}

}
