/*
 * Forwards key presses on the forbidden button to VlanMgmt's forbiddenBtn_keyPressed, a handler
 * separate from the shared one that its action events reach.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_forbiddenBtn_keyAdapter extends KeyAdapter
{
	private VlanMgmt adaptee;

	VlanCfgNew_forbiddenBtn_keyAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.forbiddenBtn_keyPressed(e);
	}
}
