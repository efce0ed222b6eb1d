/*
 * Forwards each action event to exportBtn_actionPerformed on an ARPBroadcastList_Screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_exportBtn_actionAdapter implements ActionListener {
	/**
	 * The field is package-private rather than private, so other classes in this package can read
	 * or replace the target screen.
	 */
	ARPBroadcastList_Screen adaptee;

	ARPBroadcastList_Screen_exportBtn_actionAdapter(
			ARPBroadcastList_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);
	}
}
