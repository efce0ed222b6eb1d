/*
 * Routes action events to ACL.jButton2_actionPerformed, and the handler on ACL decides what the
 * control does.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_jButton2_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_jButton2_actionAdapter(ACL adaptee)
	{
		// The private field is set only here, so the adapter stays bound to one ACL for its whole
		// lifetime.
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton2_actionPerformed(e);
	}
}
