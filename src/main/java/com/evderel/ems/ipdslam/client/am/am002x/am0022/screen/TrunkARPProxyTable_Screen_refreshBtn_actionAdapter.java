/*
 * Routes Refresh button clicks to refreshBtn_actionPerformed, which starts a new query thread that
 * clears the ARP proxy table and loads it again.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkARPProxyTable_Screen_refreshBtn_actionAdapter implements
		ActionListener
{
	TrunkARPProxyTable_Screen adaptee;

	TrunkARPProxyTable_Screen_refreshBtn_actionAdapter(
			TrunkARPProxyTable_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.refreshBtn_actionPerformed(e);
	}
}
