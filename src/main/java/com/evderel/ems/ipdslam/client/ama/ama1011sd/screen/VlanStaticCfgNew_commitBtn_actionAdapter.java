/*
 * Relays each action event to commitBtn_actionPerformed on the VlanStaticMgmt supplied at
 * construction, adding nothing between the listener and that handler.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_commitBtn_actionAdapter implements java.awt.event.ActionListener
{
	  VlanStaticMgmt adaptee;
      VlanStaticCfgNew_commitBtn_actionAdapter(VlanStaticMgmt adaptee)
	{
		this.adaptee = adaptee;
		
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.commitBtn_actionPerformed(e);
	}

}
