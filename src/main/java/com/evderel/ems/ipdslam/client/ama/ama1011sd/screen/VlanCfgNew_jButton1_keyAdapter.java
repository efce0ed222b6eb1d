/*
 * Passes only key-press events from jButton1 to VlanMgmt; the inherited keyReleased and keyTyped
 * methods stay empty and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_jButton1_keyAdapter extends KeyAdapter
{
	private VlanMgmt adaptee;

	VlanCfgNew_jButton1_keyAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.jButton1_keyPressed(e);
	}
}
