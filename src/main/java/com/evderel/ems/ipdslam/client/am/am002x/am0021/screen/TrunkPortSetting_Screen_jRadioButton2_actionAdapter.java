/*
 * Passes each ActionEvent it receives, unchanged, to jRadioButton2_actionPerformed on the
 * TrunkPortSetting_Screen instance handed to its constructor, and adds no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkPortSetting_Screen_jRadioButton2_actionAdapter implements
		ActionListener
{
	private TrunkPortSetting_Screen adaptee;

	TrunkPortSetting_Screen_jRadioButton2_actionAdapter(
			TrunkPortSetting_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jRadioButton2_actionPerformed(e);
	}
}
