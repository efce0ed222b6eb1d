/*
 * Forwards key presses to IGMPSnoopingMgmt.okBtn_keyPressed; only keyPressed is overridden, so
 * other key events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_okBtn_keyAdapter extends java.awt.event.KeyAdapter
{
	private IGMPSnoopingMgmt adaptee;

	IGMPSnoopingCfgNew_okBtn_keyAdapter(IGMPSnoopingMgmt adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.okBtn_keyPressed(e);
	}
}
