/*
 * Forwards each action event to PacketFilterGroup_Screen.commitBtn_actionPerformed on the screen
 * that was fixed once by the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterGroup_Screen_commitBtn_actionAdapter implements ActionListener {

	private PacketFilterGroup_Screen adaptee;

	PacketFilterGroup_Screen_commitBtn_actionAdapter(PacketFilterGroup_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
