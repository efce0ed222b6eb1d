/*
 * Routes Export button clicks on the ARP proxy screen to exportBtn_actionPerformed, which gathers
 * the table's header and rows into the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkARPProxyTable_Screen_exportBtn_actionAdapter implements
		ActionListener
{
	TrunkARPProxyTable_Screen adaptee;

	TrunkARPProxyTable_Screen_exportBtn_actionAdapter(
			TrunkARPProxyTable_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.exportBtn_actionPerformed(e);
	}
}
