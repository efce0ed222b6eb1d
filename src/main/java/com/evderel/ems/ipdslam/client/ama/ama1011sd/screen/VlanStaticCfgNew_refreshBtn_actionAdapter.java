/*
 * Relays each action event to refreshBtn_actionPerformed on the VlanStaticMgmt given at
 * construction, with no checks or logic added in between.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_refreshBtn_actionAdapter implements java.awt.event.ActionListener
{

	VlanStaticMgmt adaptee;
    VlanStaticCfgNew_refreshBtn_actionAdapter(VlanStaticMgmt adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.refreshBtn_actionPerformed(e);
	}

}
