/*
 * Forwards Refresh button clicks to the screen's refreshBtn_actionPerformed, which starts a new
 * query thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPProxyTable_Screen_refreshBtn_actionAdapter implements
		ActionListener {
	ARPProxyTable_Screen adaptee;

	ARPProxyTable_Screen_refreshBtn_actionAdapter(ARPProxyTable_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
