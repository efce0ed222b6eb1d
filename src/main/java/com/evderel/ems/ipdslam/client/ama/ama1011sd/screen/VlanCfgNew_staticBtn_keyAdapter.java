/*
 * Forwards key presses on the static button to VlanMgmt's own staticBtn_keyPressed, not to the
 * shared handler that its action events reach.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_staticBtn_keyAdapter extends KeyAdapter
{
	private VlanMgmt adaptee;

	VlanCfgNew_staticBtn_keyAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.staticBtn_keyPressed(e);
	}
}
