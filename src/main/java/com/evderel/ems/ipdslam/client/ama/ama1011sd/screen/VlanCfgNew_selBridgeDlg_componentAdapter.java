/*
 * Reports resizes of the bridge-selection dialog to VlanMgmt; moves, shows and hides keep
 * ComponentAdapter's empty behaviour, so the screen never hears about them.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VlanCfgNew_selBridgeDlg_componentAdapter extends ComponentAdapter
{
	VlanMgmt adaptee;

	VlanCfgNew_selBridgeDlg_componentAdapter(VlanMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void componentResized(ComponentEvent e)
	{
		adaptee.selBridgeDlg_componentResized(e);
	}
}
