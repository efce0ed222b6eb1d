/*
 * Forwards action events from the Refresh button to jButton1_actionPerformed, which reloads this
 * element's schedules from the server.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AutoBackSave_Screen_jButton1_actionAdapter implements ActionListener {
	AutoBackSave_Screen adaptee;

	AutoBackSave_Screen_jButton1_actionAdapter(AutoBackSave_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
