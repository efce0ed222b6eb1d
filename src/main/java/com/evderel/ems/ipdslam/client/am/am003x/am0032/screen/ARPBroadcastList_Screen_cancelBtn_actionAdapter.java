/*
 * Routes each action event to cancelBtn_actionPerformed on the stored ARPBroadcastList_Screen and
 * does nothing else.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_cancelBtn_actionAdapter implements ActionListener {
	private ARPBroadcastList_Screen adaptee;

	ARPBroadcastList_Screen_cancelBtn_actionAdapter(ARPBroadcastList_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		// The event passes through untouched, so the handler sees the original source.
		adaptee.cancelBtn_actionPerformed(e);
	}
}
