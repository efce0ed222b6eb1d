/*
 * Forwards key presses to IGMPSnoopingMgmt.cancelBtn_keyPressed; only keyPressed is overridden, so
 * typed and released keys are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_cancelBtn_keyAdapter extends java.awt.event.KeyAdapter
{
	private IGMPSnoopingMgmt adaptee;

	IGMPSnoopingCfgNew_cancelBtn_keyAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.cancelBtn_keyPressed(e);
	}
}
