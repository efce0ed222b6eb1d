/*
 * Action listener that keeps its PacketFilterGroup_Screen and passes every action event it
 * receives, unchanged, to that screen's submitBtn_actionPerformed() method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterGroup_Screen_submitBtn_actionAdapter implements ActionListener {
	private PacketFilterGroup_Screen adaptee;

	PacketFilterGroup_Screen_submitBtn_actionAdapter(PacketFilterGroup_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.submitBtn_actionPerformed(e);
	}
}
