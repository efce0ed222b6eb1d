/*
 * Passes each action on the Commit button to IGMPSnoopingMgmt.commitBtn_actionPerformed, keeping
 * the handling logic in the management screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;

class IGMPSnoopingCfgNew_commitBtn_actionAdapter implements java.awt.event.ActionListener
{
	IGMPSnoopingMgmt adaptee;

	IGMPSnoopingCfgNew_commitBtn_actionAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.commitBtn_actionPerformed(e);
	}
}
