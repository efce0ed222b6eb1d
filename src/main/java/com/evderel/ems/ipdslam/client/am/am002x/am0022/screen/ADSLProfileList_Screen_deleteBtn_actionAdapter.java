/*
 * Routes action events to ADSLProfileList_Screen.deleteBtn_actionPerformed and leaves any
 * confirmation and removal to the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_deleteBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ADSLProfileList_Screen adaptee;

	// ^===========================================================================[Address Part]

	ADSLProfileList_Screen_deleteBtn_actionAdapter(ADSLProfileList_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		// This is called synchronously on the dispatching thread, so a blocking handler there
		// freezes the interface until it returns.
		adaptee.deleteBtn_actionPerformed(e);
	}
}
