/*
 * Passes each action event to the screen's commitBtn_actionPerformed, so the screen instance given
 * to the constructor handles the event.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmProfile_Screen_commitBtn_actionAdapter implements ActionListener
{
	private AlarmProfileScreen adaptee;

	AlarmProfile_Screen_commitBtn_actionAdapter(AlarmProfileScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.commitBtn_actionPerformed(e);
	}
}
