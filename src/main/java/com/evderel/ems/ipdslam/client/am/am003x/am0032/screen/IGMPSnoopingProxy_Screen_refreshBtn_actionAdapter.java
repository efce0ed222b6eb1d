/*
 * Forwards each action event it receives, unchanged, to refreshBtn_actionPerformed on the
 * IGMPSnoopingProxy_Screen given at construction, which holds all the handling.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
