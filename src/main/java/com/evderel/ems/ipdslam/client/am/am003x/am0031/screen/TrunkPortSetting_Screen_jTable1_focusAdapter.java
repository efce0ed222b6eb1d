/*
 * Sends each focus gain to the held TrunkPortSetting_Screen's jTable1_focusGained. A focus loss
 * falls to FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TrunkPortSetting_Screen_jTable1_focusAdapter extends FocusAdapter
{
	private TrunkPortSetting_Screen adaptee;

	TrunkPortSetting_Screen_jTable1_focusAdapter(TrunkPortSetting_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void focusGained(FocusEvent e)
	{
		adaptee.jTable1_focusGained(e);
	}
}
