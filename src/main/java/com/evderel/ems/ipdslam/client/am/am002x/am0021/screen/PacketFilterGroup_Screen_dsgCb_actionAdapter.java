/*
 * Action listener that holds a PacketFilterGroup_Screen and hands each action event it receives,
 * unchanged, to that screen's dsgCb_actionPerformed() method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterGroup_Screen_dsgCb_actionAdapter implements ActionListener {
	private PacketFilterGroup_Screen adaptee;

	PacketFilterGroup_Screen_dsgCb_actionAdapter(PacketFilterGroup_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.dsgCb_actionPerformed(e);
	}
}
