/*
 * Forwards the add-VLAN button's action event to VlanMgmt's addVlanBtn_actionPerformed, without
 * inspecting or changing the event before the screen handles it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanMgmt_addVlanBtn_actionAdapter implements ActionListener
{
	private VlanMgmt adaptee;

	VlanMgmt_addVlanBtn_actionAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.addVlanBtn_actionPerformed(e);
	}
}
