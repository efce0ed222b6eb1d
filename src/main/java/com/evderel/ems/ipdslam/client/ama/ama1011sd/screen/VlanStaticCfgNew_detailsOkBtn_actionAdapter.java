/*
 * Relays each action event to detailsOkBtn_actionPerformed on the VlanStaticMgmt supplied at
 * construction, holding only that reference and adding no logic.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_detailsOkBtn_actionAdapter implements java.awt.event.ActionListener
{
	
	VlanStaticMgmt adaptee;
	VlanStaticCfgNew_detailsOkBtn_actionAdapter(VlanStaticMgmt adaptee)
	{
		this.adaptee = adaptee;
		
	}
	
	public void actionPerformed(ActionEvent e)
	{
		adaptee.detailsOkBtn_actionPerformed(e);
	}

}
