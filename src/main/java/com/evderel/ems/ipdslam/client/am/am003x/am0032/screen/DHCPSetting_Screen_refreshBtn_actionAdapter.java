/*
 * Forwards action events from the Refresh button to refreshBtn_actionPerformed, which starts a new
 * query thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class DHCPSetting_Screen_refreshBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private DHCPSetting_Screen adaptee;

	DHCPSetting_Screen_refreshBtn_actionAdapter(DHCPSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
