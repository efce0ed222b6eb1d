/*
 * Passes each key release, unchanged, to the held TrunkPortSetting_Screen's exportBtn_keyReleased.
 * Other key events are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPortSetting_Screen_exportBtn_keyAdapter extends KeyAdapter
{
	TrunkPortSetting_Screen adaptee;

	TrunkPortSetting_Screen_exportBtn_keyAdapter(TrunkPortSetting_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.exportBtn_keyReleased(e);
	}
}
