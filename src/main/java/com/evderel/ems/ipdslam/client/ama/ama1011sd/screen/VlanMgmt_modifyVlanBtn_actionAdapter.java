/*
 * Relays the modify-VLAN button's action to VlanMgmt's modifyVlanBtn_actionPerformed, the same
 * target reached through the VlanCfgNew modifyVlanBtn action adapter above.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanMgmt_modifyVlanBtn_actionAdapter implements ActionListener
{
	private VlanMgmt adaptee;

	VlanMgmt_modifyVlanBtn_actionAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.modifyVlanBtn_actionPerformed(e);
	}
}
