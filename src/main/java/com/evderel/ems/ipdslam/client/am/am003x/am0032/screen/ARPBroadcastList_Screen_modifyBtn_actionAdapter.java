/*
 * Forwards each action event to modifyBtn_actionPerformed on the ARPBroadcastList_Screen it was
 * built with.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_modifyBtn_actionAdapter implements ActionListener {
	private ARPBroadcastList_Screen adaptee;

	ARPBroadcastList_Screen_modifyBtn_actionAdapter(ARPBroadcastList_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		// This returns nothing, so the result depends entirely on the screen's handler.
		adaptee.modifyBtn_actionPerformed(e);
	}
}
