/*
 * Routes action events to ACL.okBtn_actionPerformed, which leaves all handling of the confirm
 * action to ACL.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_okBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_okBtn_actionAdapter(ACL adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		// The event passes through unchanged, and any exception from the handler goes back to the
		// event dispatcher.
		adaptee.okBtn_actionPerformed(e);
	}
}
