/*
 * Calls IGMPSnoopingMgmt.cfgDlg_componentResized whenever the component it is attached to changes
 * size; moves, shows and hides are not forwarded.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ComponentEvent;

class IGMPSnoopingCfgNew_cfgDlg_componentAdapter extends java.awt.event.ComponentAdapter
{
	IGMPSnoopingMgmt adaptee;

	IGMPSnoopingCfgNew_cfgDlg_componentAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void componentResized(ComponentEvent e)
	{
		adaptee.cfgDlg_componentResized(e);
	}
}
