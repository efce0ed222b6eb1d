/*
 * Forwards Refresh button clicks to refreshBtn_actionPerformed, which starts a new background read
 * of the three DNS values.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DNSServer_Screen_refreshBtn_actionAdapter implements ActionListener
{
	DNSServer_Screen adaptee;
	DNSServer_Screen_refreshBtn_actionAdapter(DNSServer_Screen adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.refreshBtn_actionPerformed(e);
	}
}/* End class */
