/*
 * Relays each action event to cfgCancelBtn_actionPerformed on the VlanStaticMgmt passed to the
 * constructor, so the listener itself carries no state beyond that reference.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_cfgCancelBtn_actionAdapter implements java.awt.event.ActionListener
{
	  VlanStaticMgmt adaptee;

	VlanStaticCfgNew_cfgCancelBtn_actionAdapter(VlanStaticMgmt adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.cfgCancelBtn_actionPerformed(e);

	}

}
