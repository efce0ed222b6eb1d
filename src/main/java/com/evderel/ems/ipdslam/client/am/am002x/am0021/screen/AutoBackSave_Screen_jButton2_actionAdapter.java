/*
 * Forwards the Submit button's action events to jButton2_actionPerformed, which adds, updates or
 * deletes both schedules on the server.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AutoBackSave_Screen_jButton2_actionAdapter implements ActionListener {
	AutoBackSave_Screen adaptee;

	AutoBackSave_Screen_jButton2_actionAdapter(AutoBackSave_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton2_actionPerformed(e);
	}
}
