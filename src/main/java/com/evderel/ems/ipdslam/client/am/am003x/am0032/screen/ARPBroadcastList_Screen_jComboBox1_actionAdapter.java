/*
 * Relays each action event, unchanged and unfiltered, to jComboBox1_actionPerformed on its
 * ARPBroadcastList_Screen. The screen's handler decides what the event means.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_jComboBox1_actionAdapter implements ActionListener {
	private ARPBroadcastList_Screen adaptee;

	ARPBroadcastList_Screen_jComboBox1_actionAdapter(ARPBroadcastList_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox1_actionPerformed(e);
	}
}
