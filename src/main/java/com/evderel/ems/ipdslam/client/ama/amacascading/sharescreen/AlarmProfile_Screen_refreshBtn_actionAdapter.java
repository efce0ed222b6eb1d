/*
 * Passes each action event to the screen's refreshBtn_actionPerformed, so the screen instance
 * given to the constructor handles the event.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmProfile_Screen_refreshBtn_actionAdapter implements ActionListener
{
	private AlarmProfileScreen adaptee;

	AlarmProfile_Screen_refreshBtn_actionAdapter(AlarmProfileScreen
		adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.refreshBtn_actionPerformed(e);
	}

}
