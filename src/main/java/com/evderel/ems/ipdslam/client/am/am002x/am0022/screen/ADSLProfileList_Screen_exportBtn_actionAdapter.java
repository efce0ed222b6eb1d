/*
 * Routes action events to ADSLProfileList_Screen.exportBtn_actionPerformed, so the screen decides
 * what exporting does.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_exportBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private ADSLProfileList_Screen adaptee;

	// ^===========================================================================[Address Part]

	ADSLProfileList_Screen_exportBtn_actionAdapter(ADSLProfileList_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		// The event is forwarded as received, and an exception from the handler propagates to the
		// AWT event dispatcher.
		adaptee.exportBtn_actionPerformed(e);
	}
}
