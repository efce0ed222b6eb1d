/*
 * Relays every action event from jButton1 to the VlanMgmt screen's jButton1_actionPerformed
 * method, keeping the event handling logic on that screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_jButton1_actionAdapter implements ActionListener
{
	VlanMgmt adaptee;

	VlanCfgNew_jButton1_actionAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton1_actionPerformed(e);
	}
}
