/*
 * Routes action events to ACL_Screen.modifyBtn_actionPerformed, so the modify behaviour lives in
 * the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_modifyBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ACL_Screen adaptee;

	// ^===========================================================================[Address Part]

	ACL_Screen_modifyBtn_actionAdapter(ACL_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		// Each adapter instance is bound to one screen. Registering it on another component sends
		// that component's actions to the same modify handler.
		adaptee.modifyBtn_actionPerformed(e);
	}
}
