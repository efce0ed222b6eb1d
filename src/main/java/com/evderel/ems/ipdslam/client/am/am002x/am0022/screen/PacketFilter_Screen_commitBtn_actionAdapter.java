/*
 * Forwards each action event it receives to commitBtn_actionPerformed on the PacketFilter_Screen
 * it was built with.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class PacketFilter_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
	private PacketFilter_Screen adaptee;
	PacketFilter_Screen_commitBtn_actionAdapter(
		PacketFilter_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
