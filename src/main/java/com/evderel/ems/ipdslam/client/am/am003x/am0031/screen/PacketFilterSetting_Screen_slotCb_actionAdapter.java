/*
 * Passes each action event from the control it is registered on to
 * PacketFilterSetting_Screen.slotCb_actionPerformed, using the screen reference given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterSetting_Screen_slotCb_actionAdapter implements ActionListener {
	private PacketFilterSetting_Screen adaptee;

	PacketFilterSetting_Screen_slotCb_actionAdapter(PacketFilterSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.slotCb_actionPerformed(e);
	}

}
