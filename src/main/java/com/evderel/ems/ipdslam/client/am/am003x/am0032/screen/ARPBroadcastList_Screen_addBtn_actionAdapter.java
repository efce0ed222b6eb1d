/*
 * Forwards each action event unchanged to addBtn_actionPerformed on the ARPBroadcastList_Screen it
 * holds.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_addBtn_actionAdapter implements ActionListener {
	private ARPBroadcastList_Screen adaptee;

	/**
	 * The screen is kept in a private field that only this constructor sets, so one adapter always
	 * targets one screen.
	 */
	ARPBroadcastList_Screen_addBtn_actionAdapter(ARPBroadcastList_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}
