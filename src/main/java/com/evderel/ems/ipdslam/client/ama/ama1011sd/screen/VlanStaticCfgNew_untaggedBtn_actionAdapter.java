/*
 * Relays action events to portSelectedBtn_actionPerformed, shared with the forbidden and static
 * adapters, so the handler receives identical calls from all three listeners.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_untaggedBtn_actionAdapter implements java.awt.event.ActionListener
{
	VlanStaticMgmt adaptee;
	
	VlanStaticCfgNew_untaggedBtn_actionAdapter(VlanStaticMgmt adaptee)
	{
		this.adaptee = adaptee;
		
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.portSelectedBtn_actionPerformed(e);
	}

}
