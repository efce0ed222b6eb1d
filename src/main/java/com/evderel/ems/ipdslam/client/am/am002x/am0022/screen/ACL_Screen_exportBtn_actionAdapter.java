/*
 * Routes action events to ACL_Screen.exportBtn_actionPerformed, so the screen alone decides what
 * an export does.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_exportBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ACL_Screen adaptee;

	// ^===========================================================================[Address Part]

	ACL_Screen_exportBtn_actionAdapter(ACL_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		// Runs on the thread that delivers the event, normally the AWT event dispatch thread, and
		// passes the same event object through.
		adaptee.exportBtn_actionPerformed(e);
	}
}
