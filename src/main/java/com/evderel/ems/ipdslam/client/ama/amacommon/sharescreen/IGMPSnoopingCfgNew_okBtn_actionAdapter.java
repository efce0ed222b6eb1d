/*
 * Passes each action on the OK button to IGMPSnoopingMgmt.okBtn_actionPerformed, keeping the
 * handling logic in the screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;

class IGMPSnoopingCfgNew_okBtn_actionAdapter implements java.awt.event.ActionListener
{
	IGMPSnoopingMgmt adaptee;

	IGMPSnoopingCfgNew_okBtn_actionAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.okBtn_actionPerformed(e);
	}
}
