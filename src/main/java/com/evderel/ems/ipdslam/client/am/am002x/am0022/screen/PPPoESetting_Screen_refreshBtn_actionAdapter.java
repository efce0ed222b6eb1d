/*
 * Forwards action events from the PPPoE screen's Refresh button to refreshBtn_actionPerformed,
 * which starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PPPoESetting_Screen_refreshBtn_actionAdapter implements ActionListener {
	PPPoESetting_Screen adaptee;

	PPPoESetting_Screen_refreshBtn_actionAdapter(PPPoESetting_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.refreshBtn_actionPerformed(e);
	}
}
