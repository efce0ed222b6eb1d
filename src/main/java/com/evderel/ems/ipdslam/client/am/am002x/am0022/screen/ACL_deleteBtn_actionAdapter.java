/*
 * Routes action events to ACL.deleteBtn_actionPerformed and leaves any confirmation or deletion
 * logic entirely to ACL.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_deleteBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_deleteBtn_actionAdapter(ACL adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		// Nothing is checked before forwarding, so every action on the registered component
		// reaches the handler.
		adaptee.deleteBtn_actionPerformed(e);
	}
}
