/*
 * Routes action events to ACL.refreshBtn_actionPerformed. ACL_Screen uses the same method name,
 * but ACL is a different owner class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_refreshBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_refreshBtn_actionAdapter(ACL adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		// Forwarding happens synchronously on the delivering thread, so a slow handler blocks
		// further event dispatch until it returns.
		adaptee.refreshBtn_actionPerformed(e);
	}
}
