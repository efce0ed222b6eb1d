/*
 * Passes key presses on the untagged button to VlanMgmt's untaggedBtn_keyPressed; key releases and
 * typed characters get no handling here.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_untaggedBtn_keyAdapter extends KeyAdapter
{
	private VlanMgmt adaptee;

	VlanCfgNew_untaggedBtn_keyAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.untaggedBtn_keyPressed(e);
	}
}
