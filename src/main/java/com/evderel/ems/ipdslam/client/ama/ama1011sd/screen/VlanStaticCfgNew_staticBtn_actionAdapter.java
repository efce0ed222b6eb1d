/*
 * Relays action events to portSelectedBtn_actionPerformed, the handler also used by the forbidden
 * and untagged adapters, so this listener adds nothing distinguishing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_staticBtn_actionAdapter implements java.awt.event.ActionListener
{
	  VlanStaticMgmt adaptee;

	  VlanStaticCfgNew_staticBtn_actionAdapter(VlanStaticMgmt adaptee)
	{
		this.adaptee = adaptee;		
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.portSelectedBtn_actionPerformed(e);
		
	}

}
