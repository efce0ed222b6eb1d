/*
 * Relays Refresh button actions to TelnetTimeout_Screen.refreshBtn_actionPerformed, which starts a
 * new query thread; jbInit registers one instance on refreshBtn.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TelnetTimeout_Screen_refreshBtn_actionAdapter implements ActionListener {
	private TelnetTimeout_Screen adaptee;
	TelnetTimeout_Screen_refreshBtn_actionAdapter(TelnetTimeout_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
