/*
 * Relays every action event to refreshBtn_actionPerformed on the IGMPSnoopingProxy_Screen captured
 * by the constructor, keeping the refresh handling itself inside that screen class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingProxy_Screen_refreshBtn_actionAdapter implements ActionListener {
	private IGMPSnoopingProxy_Screen adaptee;

	IGMPSnoopingProxy_Screen_refreshBtn_actionAdapter(IGMPSnoopingProxy_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
