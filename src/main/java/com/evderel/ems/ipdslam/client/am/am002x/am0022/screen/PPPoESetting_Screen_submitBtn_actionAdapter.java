/*
 * Forwards action events from the PPPoE screen's Submit button to submitBtn_actionPerformed, which
 * calls config to write the selection.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PPPoESetting_Screen_submitBtn_actionAdapter implements ActionListener {
	PPPoESetting_Screen adaptee;

	PPPoESetting_Screen_submitBtn_actionAdapter(PPPoESetting_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.submitBtn_actionPerformed(e);
	}
}
