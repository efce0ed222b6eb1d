/*
 * Forwards Ping button action events to the screen, which reads the fields and starts a new ping
 * thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingFromServer_Screen_pingBtn_actionAdapter implements ActionListener {
	private PingFromServer_Screen adaptee;
	PingFromServer_Screen_pingBtn_actionAdapter(PingFromServer_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.pingBtn_actionPerformed(e);
	}
}
