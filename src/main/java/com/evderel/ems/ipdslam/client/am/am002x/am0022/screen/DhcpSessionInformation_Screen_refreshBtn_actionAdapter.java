/*
 * Connects the Refresh button of DhcpSessionInformation_Screen to refreshBtn_actionPerformed, so
 * each click starts another query thread on that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DhcpSessionInformation_Screen_refreshBtn_actionAdapter implements ActionListener
{
	private DhcpSessionInformation_Screen adaptee;

	DhcpSessionInformation_Screen_refreshBtn_actionAdapter(DhcpSessionInformation_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.refreshBtn_actionPerformed(e);
	}
}
