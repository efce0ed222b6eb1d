/*
 * Passes each key release, unchanged, to the held TrunkPortSetting_Screen's modifyBtn_keyReleased.
 * Other key events are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPortSetting_Screen_modifyBtn_keyAdapter extends KeyAdapter
{
	TrunkPortSetting_Screen adaptee;

	TrunkPortSetting_Screen_modifyBtn_keyAdapter(TrunkPortSetting_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.modifyBtn_keyReleased(e);
	}
}
