/*
 * Calls jButton3_actionPerformed on the PingNEFromServer_Screen passed in, once per ActionEvent
 * and with the same event object, so the screen must be non-null.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingNEFromServer_Screen_jButton3_actionAdapter implements ActionListener {
	PingNEFromServer_Screen	adaptee;

	PingNEFromServer_Screen_jButton3_actionAdapter(PingNEFromServer_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton3_actionPerformed(e);
	}
}
