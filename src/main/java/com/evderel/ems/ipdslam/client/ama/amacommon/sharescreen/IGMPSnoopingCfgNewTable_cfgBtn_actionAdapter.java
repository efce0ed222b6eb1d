/*
 * Passes each action on the configure button to IGMPSnoopingMgmt.cfgBtn_actionPerformed, keeping
 * the handling logic in the management screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;

class IGMPSnoopingCfgNewTable_cfgBtn_actionAdapter implements java.awt.event.ActionListener
{
	IGMPSnoopingMgmt adaptee;

	IGMPSnoopingCfgNewTable_cfgBtn_actionAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.cfgBtn_actionPerformed(e);
	}
}
