/*
 * Passes every action event, unchanged, to exportBtn_actionPerformed on the
 * TrunkPortSetting_Screen that was given to the constructor and held in a private field.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkPortSetting_Screen_exportBtn_actionAdapter implements ActionListener
{
	private TrunkPortSetting_Screen adaptee;

	TrunkPortSetting_Screen_exportBtn_actionAdapter(TrunkPortSetting_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.exportBtn_actionPerformed(e);
	}
}
