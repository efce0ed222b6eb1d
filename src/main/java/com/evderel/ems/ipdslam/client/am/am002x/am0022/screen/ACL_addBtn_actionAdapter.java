/*
 * Routes action events to ACL.addBtn_actionPerformed. ACL is a different owner class from
 * ACL_Screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_addBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_addBtn_actionAdapter(ACL adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		// The event object is handed over as received, so the handler can read its source and
		// modifiers.
		adaptee.addBtn_actionPerformed(e);
	}
}
