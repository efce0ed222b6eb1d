/*
 * Sends every mouse click to IGMPSnoopingMgmt.JTableDoubleClicked; the adapter does not filter by
 * click count, so single clicks arrive too.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IGMPSnoopingCfgNewTable_mouseAdapter extends MouseAdapter
{
	IGMPSnoopingMgmt adaptee;

	IGMPSnoopingCfgNewTable_mouseAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.JTableDoubleClicked(e);
	}
}
