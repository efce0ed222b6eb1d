/*
 * Passes each action event from the Submit button to
 * PacketFilter_Screen.submitBtn_actionPerformed, which writes the selected choice.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilter_Screen_submitBtn_actionAdapter implements ActionListener {
	private PacketFilter_Screen adaptee;

	PacketFilter_Screen_submitBtn_actionAdapter(PacketFilter_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.submitBtn_actionPerformed(e);
	}

}
