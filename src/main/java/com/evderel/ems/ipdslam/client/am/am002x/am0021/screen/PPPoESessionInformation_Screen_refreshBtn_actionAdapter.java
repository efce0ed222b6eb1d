/*
 * Forwards each Refresh button click to the screen's refreshBtn_actionPerformed, which starts a
 * new query thread for the currently selected slot and port.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PPPoESessionInformation_Screen_refreshBtn_actionAdapter implements ActionListener {
	private PPPoESessionInformation_Screen adaptee;
	PPPoESessionInformation_Screen_refreshBtn_actionAdapter(PPPoESessionInformation_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
