/*
 * Forwards each action event it receives to modifyBtn_actionPerformed on the
 * IEEEPortControl_Screen given at construction, kept in a private field.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IEEEPortControl_Screen_modifyBtn_actionAdapter
        implements ActionListener
{
	private IEEEPortControl_Screen adaptee;

	IEEEPortControl_Screen_modifyBtn_actionAdapter(IEEEPortControl_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.modifyBtn_actionPerformed(e);
	}
}
