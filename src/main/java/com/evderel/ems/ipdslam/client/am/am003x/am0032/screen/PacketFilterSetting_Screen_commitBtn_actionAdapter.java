/*
 * Forwards each action event it receives, unchanged, to commitBtn_actionPerformed on the
 * PacketFilterSetting_Screen instance given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterSetting_Screen_commitBtn_actionAdapter implements ActionListener{
	private PacketFilterSetting_Screen adaptee;

	PacketFilterSetting_Screen_commitBtn_actionAdapter(
		PacketFilterSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}

}
