/*
 * Forwards Refresh button clicks to refreshBtn_actionPerformed on the screen given at
 * construction, which starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * PPPoESessionInformation_Screen_refreshBtn_actionAdapter
 *
 */
class PPPoESessionInformation_Screen_refreshBtn_actionAdapter implements ActionListener {
	private PPPoESessionInformation_Screen adaptee;
	PPPoESessionInformation_Screen_refreshBtn_actionAdapter(PPPoESessionInformation_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
