/*
 * Relays key releases on the timeout spinner to the settings panel, where Enter moves focus to the
 * OK button without saving.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpParamterSetting_Screen_timeoutSpinner_keyAdapter
		extends KeyAdapter
{
	SnmpParamterSetting_Screen adaptee;

	SnmpParamterSetting_Screen_timeoutSpinner_keyAdapter(
			SnmpParamterSetting_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.timeoutSpinner_keyReleased(e);
	}
}
