/*
 * Routes action events to ADSLProfileList_Screen.addBtn_actionPerformed, so the profile list
 * screen owns what adding does.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_addBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ADSLProfileList_Screen adaptee;

	// ^===========================================================================[Address Part]

	ADSLProfileList_Screen_addBtn_actionAdapter(ADSLProfileList_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		// Every action from the registered component is forwarded as it arrives, so repeated
		// clicks reach the screen as separate calls.
		adaptee.addBtn_actionPerformed(e);
	}
}
