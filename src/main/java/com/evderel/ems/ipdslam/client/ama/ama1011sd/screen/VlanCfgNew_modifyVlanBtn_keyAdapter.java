/*
 * Routes key presses on the modify-VLAN button to VlanMgmt's modifyVlanBtn_keyPressed; all other
 * key events fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_modifyVlanBtn_keyAdapter extends KeyAdapter
{
	private VlanMgmt adaptee;

	VlanCfgNew_modifyVlanBtn_keyAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.modifyVlanBtn_keyPressed(e);
	}
}
