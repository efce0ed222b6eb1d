/*
 * Forwards each action event to commitBtn_actionPerformed on the ARPBroadcastList_Screen passed at
 * construction. The reference is private and is never reassigned.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_commitBtn_actionAdapter implements ActionListener {
	private ARPBroadcastList_Screen adaptee;

	ARPBroadcastList_Screen_commitBtn_actionAdapter(ARPBroadcastList_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
