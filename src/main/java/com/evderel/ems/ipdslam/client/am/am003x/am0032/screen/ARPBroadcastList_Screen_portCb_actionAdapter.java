/*
 * Forwards each action event to portCb_actionPerformed on an ARPBroadcastList_Screen held in a
 * package-private field that the constructor sets.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_portCb_actionAdapter implements ActionListener {
	ARPBroadcastList_Screen adaptee;

	ARPBroadcastList_Screen_portCb_actionAdapter(
			ARPBroadcastList_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.portCb_actionPerformed(e);
	}
}
