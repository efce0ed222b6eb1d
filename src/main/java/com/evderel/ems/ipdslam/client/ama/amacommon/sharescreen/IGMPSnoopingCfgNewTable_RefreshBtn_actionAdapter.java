/*
 * Passes each action on the Refresh button to IGMPSnoopingMgmt.RefreshBtn_actionPerformed, keeping
 * the handling logic in the management screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;

class IGMPSnoopingCfgNewTable_RefreshBtn_actionAdapter implements java.awt.event.ActionListener
{
	IGMPSnoopingMgmt adaptee;

	IGMPSnoopingCfgNewTable_RefreshBtn_actionAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.RefreshBtn_actionPerformed(e);
	}
}
