/*
 * Forwards the modify-VLAN button's action to VlanMgmt; it calls the same
 * modifyVlanBtn_actionPerformed target as the VlanMgmt_modifyVlanBtn action adapter below.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_modifyVlanBtn_actionAdapter implements ActionListener
{
	VlanMgmt adaptee;

	VlanCfgNew_modifyVlanBtn_actionAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.modifyVlanBtn_actionPerformed(e);
	}
}
