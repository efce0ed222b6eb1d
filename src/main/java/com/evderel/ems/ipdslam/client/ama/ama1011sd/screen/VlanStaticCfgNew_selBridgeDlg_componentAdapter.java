/*
 * Sends resize events to selBridgeDlg_componentResized, a handler separate from the one both other
 * dialog adapters share; other component events stay with ComponentAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_selBridgeDlg_componentAdapter extends java.awt.event.ComponentAdapter
{
	VlanStaticMgmt adaptee;
	
	VlanStaticCfgNew_selBridgeDlg_componentAdapter(VlanStaticMgmt adaptee)
	{
		this.adaptee = adaptee;
	}
	
	public void componentResized(ComponentEvent e)
	{
		adaptee.selBridgeDlg_componentResized(e);
	}

}
