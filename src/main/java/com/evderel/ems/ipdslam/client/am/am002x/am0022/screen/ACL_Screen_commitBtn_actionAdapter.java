/*
 * Routes action events to ACL_Screen.commitBtn_actionPerformed, which keeps the commit logic
 * inside the screen and out of the listener.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_commitBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ACL_Screen adaptee;

	// ^===========================================================================[Address Part]

	ACL_Screen_commitBtn_actionAdapter(ACL_Screen adaptee)
	{
		// The screen reference is fixed at construction. A null screen fails only later, with a
		// NullPointerException when the first event arrives.
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		adaptee.commitBtn_actionPerformed(e);
	}
}
