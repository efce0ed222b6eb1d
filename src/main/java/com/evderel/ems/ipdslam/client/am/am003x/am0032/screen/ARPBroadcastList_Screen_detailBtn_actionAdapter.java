/*
 * Forwards each action event to detailBtn_actionPerformed on the held ARPBroadcastList_Screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_detailBtn_actionAdapter implements ActionListener {
	private ARPBroadcastList_Screen adaptee;

	ARPBroadcastList_Screen_detailBtn_actionAdapter(ARPBroadcastList_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		// If this adapter was built with a null screen, this call throws NullPointerException.
		adaptee.detailBtn_actionPerformed(e);
	}
}
