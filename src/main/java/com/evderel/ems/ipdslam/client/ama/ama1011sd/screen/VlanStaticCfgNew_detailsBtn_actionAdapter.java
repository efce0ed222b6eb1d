/*
 * Relays each action event to detailsBtn_actionPerformed on the VlanStaticMgmt passed in,
 * implementing ActionListener directly and adding no logic between the event and that handler.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_detailsBtn_actionAdapter implements ActionListener
{
	VlanStaticMgmt adaptee;
	VlanStaticCfgNew_detailsBtn_actionAdapter(VlanStaticMgmt adaptee)
	{
		this.adaptee = adaptee;
		
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.detailsBtn_actionPerformed(e);
		
	}

}
