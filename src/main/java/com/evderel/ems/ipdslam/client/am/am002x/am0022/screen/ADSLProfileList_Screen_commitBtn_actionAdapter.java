/*
 * Routes action events to ADSLProfileList_Screen.commitBtn_actionPerformed, which keeps commit
 * handling in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_commitBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ADSLProfileList_Screen adaptee;

	// ^===========================================================================[Address Part]

	ADSLProfileList_Screen_commitBtn_actionAdapter(ADSLProfileList_Screen adaptee)
	{
		// The private field is assigned only here, which binds the adapter to one screen. A null
		// argument fails only when an event arrives.
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		adaptee.commitBtn_actionPerformed(e);
	}
}
