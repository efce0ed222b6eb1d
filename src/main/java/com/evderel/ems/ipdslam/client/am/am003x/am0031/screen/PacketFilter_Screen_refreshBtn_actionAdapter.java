/*
 * Passes each action event from the Refresh button to
 * PacketFilter_Screen.refreshBtn_actionPerformed, which starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilter_Screen_refreshBtn_actionAdapter implements ActionListener {
	private PacketFilter_Screen adaptee;

	PacketFilter_Screen_refreshBtn_actionAdapter(PacketFilter_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}

}
