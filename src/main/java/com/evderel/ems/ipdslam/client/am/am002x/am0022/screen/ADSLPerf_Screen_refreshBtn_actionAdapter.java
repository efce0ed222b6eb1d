/*
 * Routes action events to refreshBtn_actionPerformed on a PortDSLCurrentPM2_Screen, the only type
 * its constructor accepts.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLPerf_Screen_refreshBtn_actionAdapter implements ActionListener
{
	// ^===========================================================================[Variable Definition]

	private PortDSLCurrentPM2_Screen adaptee;

	// ^===========================================================================[Address Part]

	ADSLPerf_Screen_refreshBtn_actionAdapter(PortDSLCurrentPM2_Screen adaptee)
	{
		// Passing any other screen type will not compile, so this adapter can serve only
		// PortDSLCurrentPM2_Screen instances or their subclasses.
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void actionPerformed(ActionEvent e)
	{
		adaptee.refreshBtn_actionPerformed(e);
	}
}
