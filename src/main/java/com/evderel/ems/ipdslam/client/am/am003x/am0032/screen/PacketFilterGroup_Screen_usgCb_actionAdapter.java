/*
 * Forwards each action event it receives, unchanged, to usgCb_actionPerformed on the
 * PacketFilterGroup_Screen instance given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterGroup_Screen_usgCb_actionAdapter implements ActionListener{
	private PacketFilterGroup_Screen adaptee;

	PacketFilterGroup_Screen_usgCb_actionAdapter(PacketFilterGroup_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.usgCb_actionPerformed(e);
	}

}
