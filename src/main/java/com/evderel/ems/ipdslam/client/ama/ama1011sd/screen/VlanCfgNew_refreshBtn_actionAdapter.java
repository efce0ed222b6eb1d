/*
 * Delegates the refresh button's action event to VlanMgmt's refreshBtn_actionPerformed without
 * inspecting or changing the event on the way through.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_refreshBtn_actionAdapter implements ActionListener
{
	VlanMgmt adaptee;

	VlanCfgNew_refreshBtn_actionAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.refreshBtn_actionPerformed(e);
	}
}
