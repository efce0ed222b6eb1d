/*
 * Forwards each action event to PacketFilterGroup_Screen.refreshBtn_actionPerformed on the screen
 * held in a private field set once by the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterGroup_Screen_refreshBtn_actionAdapter implements ActionListener {

	private PacketFilterGroup_Screen adaptee;

	PacketFilterGroup_Screen_refreshBtn_actionAdapter(PacketFilterGroup_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
