/*
 * Forwards each action event to jRadioButton1_actionPerformed on the ARPBroadcastList_Screen
 * stored at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_jRadioButton1_actionAdapter implements ActionListener {
	private ARPBroadcastList_Screen adaptee;

	ARPBroadcastList_Screen_jRadioButton1_actionAdapter(ARPBroadcastList_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		// This runs once per action event, and nothing here checks which control fired it.
		adaptee.jRadioButton1_actionPerformed(e);
	}
}
