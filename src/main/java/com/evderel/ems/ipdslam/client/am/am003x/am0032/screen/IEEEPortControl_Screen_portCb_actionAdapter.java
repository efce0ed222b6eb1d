/*
 * Forwards each action event it receives to portCb_actionPerformed on the IEEEPortControl_Screen
 * given at construction, kept in a package-visible field.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IEEEPortControl_Screen_portCb_actionAdapter
        implements ActionListener
{
	IEEEPortControl_Screen adaptee;

	IEEEPortControl_Screen_portCb_actionAdapter(IEEEPortControl_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.portCb_actionPerformed(e);
	}
}
