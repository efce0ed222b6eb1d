/*
 * Action listener that keeps its PacketFilterGroup_Screen and passes every action event it
 * receives, unchanged, to that screen's refreshBtn_actionPerformed() method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
