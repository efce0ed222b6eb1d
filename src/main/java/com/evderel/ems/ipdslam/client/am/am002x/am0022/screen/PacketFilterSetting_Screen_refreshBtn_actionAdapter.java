/*
 * Forwards each action event it receives to refreshBtn_actionPerformed on the
 * PacketFilterSetting_Screen it was built with.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class PacketFilterSetting_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
	private PacketFilterSetting_Screen adaptee;
	PacketFilterSetting_Screen_refreshBtn_actionAdapter(
		PacketFilterSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
