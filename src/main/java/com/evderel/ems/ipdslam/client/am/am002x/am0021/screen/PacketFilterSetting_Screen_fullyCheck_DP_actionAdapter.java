/*
 * Action listener that stores the PacketFilterSetting_Screen given at construction and passes
 * every action event, unchanged, to its fullyCheck_DP_actionPerformed() method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterSetting_Screen_fullyCheck_DP_actionAdapter implements ActionListener {
	private PacketFilterSetting_Screen adaptee;

	PacketFilterSetting_Screen_fullyCheck_DP_actionAdapter(PacketFilterSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.fullyCheck_DP_actionPerformed(e);
	}
}
