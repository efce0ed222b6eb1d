/*
 * Forwards key presses to IGMPSnoopingMgmt.cfgBtn_keyPressed; only keyPressed is overridden, so
 * typed and released keys are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_cfgBtn_keyAdapter extends java.awt.event.KeyAdapter
{
	private IGMPSnoopingMgmt adaptee;

	IGMPSnoopingCfgNew_cfgBtn_keyAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.cfgBtn_keyPressed(e);
	}
}
