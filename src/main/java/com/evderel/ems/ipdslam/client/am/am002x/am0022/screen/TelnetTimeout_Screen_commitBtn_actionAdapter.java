/*
 * Relays Commit button actions to TelnetTimeout_Screen.commitBtn_actionPerformed; jbInit registers
 * one instance on commitBtn.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TelnetTimeout_Screen_commitBtn_actionAdapter implements ActionListener {
	private TelnetTimeout_Screen adaptee;
	TelnetTimeout_Screen_commitBtn_actionAdapter(TelnetTimeout_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
