/*
 * Forwards each action event to PacketFilterSetting_Screen.fullyCheck_ET_actionPerformed on the
 * screen held in a private field set once by the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterSetting_Screen_fullyCheck_ET_actionAdapter implements ActionListener {

	private PacketFilterSetting_Screen adaptee;

	PacketFilterSetting_Screen_fullyCheck_ET_actionAdapter(PacketFilterSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.fullyCheck_ET_actionPerformed(e);
	}
}
