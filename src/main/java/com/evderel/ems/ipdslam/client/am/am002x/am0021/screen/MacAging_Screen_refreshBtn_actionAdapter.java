/*
 * Forwards each Refresh button action event to the screen, which starts a new background query
 * thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacAging_Screen_refreshBtn_actionAdapter implements
		ActionListener {
	private MacAging_Screen adaptee;

	MacAging_Screen_refreshBtn_actionAdapter(MacAging_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
