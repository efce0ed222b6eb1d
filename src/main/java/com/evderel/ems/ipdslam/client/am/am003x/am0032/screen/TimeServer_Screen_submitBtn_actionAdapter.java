/*
 * Forwards Submit button clicks to TimeServer_Screen.submitBtn_actionPerformed, which sends only
 * the changed fields to the device in one SET.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeServer_Screen_submitBtn_actionAdapter implements ActionListener{
	private TimeServer_Screen adaptee;
	TimeServer_Screen_submitBtn_actionAdapter(TimeServer_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.submitBtn_actionPerformed(e);
	}
}
