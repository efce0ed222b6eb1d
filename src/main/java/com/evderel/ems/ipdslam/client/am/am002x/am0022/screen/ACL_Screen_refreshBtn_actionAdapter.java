/*
 * Routes action events to ACL_Screen.refreshBtn_actionPerformed, so the screen handles refreshing
 * and this class does not.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_refreshBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ACL_Screen adaptee;

	// ^===========================================================================[Address Part]

	ACL_Screen_refreshBtn_actionAdapter(ACL_Screen adaptee)
	{
		// The adapter keeps only this one reference and no state of its own, so any number of
		// events can arrive in any order.
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		adaptee.refreshBtn_actionPerformed(e);
	}
}
