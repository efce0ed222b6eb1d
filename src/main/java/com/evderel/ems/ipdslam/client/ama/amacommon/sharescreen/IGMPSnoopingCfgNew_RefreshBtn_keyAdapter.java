/*
 * Forwards key presses to IGMPSnoopingMgmt.RefreshBtn_keyPressed; only keyPressed is overridden,
 * so typed and released keys are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_RefreshBtn_keyAdapter extends java.awt.event.KeyAdapter
{
	private IGMPSnoopingMgmt adaptee;

	IGMPSnoopingCfgNew_RefreshBtn_keyAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.RefreshBtn_keyPressed(e);
	}
}
