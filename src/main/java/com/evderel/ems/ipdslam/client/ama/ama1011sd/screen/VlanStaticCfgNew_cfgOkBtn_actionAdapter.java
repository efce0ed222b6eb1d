/*
 * Relays each action event to cfgOkBtn_actionPerformed on the VlanStaticMgmt given at
 * construction, with no checks or logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_cfgOkBtn_actionAdapter implements java.awt.event.ActionListener
{
	  VlanStaticMgmt adaptee;
	VlanStaticCfgNew_cfgOkBtn_actionAdapter(VlanStaticMgmt adaptee)
	{
		this.adaptee = adaptee;
		
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.cfgOkBtn_actionPerformed(e);
	}

}
