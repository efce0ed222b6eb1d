/*
 * Passes each key release, unchanged, to the held TrunkPortSetting_Screen's cancelBtn_keyReleased.
 * Other key events are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPortSetting_Screen_cancelBtn_keyAdapter extends KeyAdapter
{
	TrunkPortSetting_Screen adaptee;

	TrunkPortSetting_Screen_cancelBtn_keyAdapter(TrunkPortSetting_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.cancelBtn_keyReleased(e);
	}
}
