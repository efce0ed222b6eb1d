/*
 * Forwards each action event it receives to the PacketFilterGroup_Screen's
 * commitBtn_actionPerformed method, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterGroup_Screen_commitBtn_actionAdapter implements ActionListener {
	private PacketFilterGroup_Screen adaptee;

	PacketFilterGroup_Screen_commitBtn_actionAdapter(PacketFilterGroup_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.commitBtn_actionPerformed(e);
	}
}
