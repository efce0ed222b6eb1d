/*
 * Forwards each action event it receives to the screen's jButton1_actionPerformed, using the one
 * screen reference set at construction.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriberManagement_Screen_jButton1_actionAdapter
		implements ActionListener
{
	private SubscriberManagement_Screen adaptee;

	SubscriberManagement_Screen_jButton1_actionAdapter(
			SubscriberManagement_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton1_actionPerformed(e);
	}
}
