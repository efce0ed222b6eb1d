/*
 * Passes each action on the Cancel button to IGMPSnoopingMgmt.cancelBtn_actionPerformed, keeping
 * the handling logic in the management screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;

class IGMPSnoopingCfgNew_cancelBtn_actionAdapter implements java.awt.event.ActionListener
{
	IGMPSnoopingMgmt adaptee;

	IGMPSnoopingCfgNew_cancelBtn_actionAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.cancelBtn_actionPerformed(e);
	}
}
