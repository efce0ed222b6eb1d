/*
 * Forwards Refresh button action events to PPPoESetting_Screen.refreshBtn_actionPerformed, which
 * starts a new SNMP query thread to re-read the setting.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ipDslam
 * <p>
 */
class PPPoESetting_Screen_refreshBtn_actionAdapter implements ActionListener {

	PPPoESetting_Screen adaptee;

	PPPoESetting_Screen_refreshBtn_actionAdapter(PPPoESetting_Screen adaptee) {

		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {

		adaptee.refreshBtn_actionPerformed(e);
	}
}
