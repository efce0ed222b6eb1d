/*
 * Forwards each action event from a submit button to the TelnetTimeout_Screen passed to the
 * constructor, by calling its submitBtn_actionPerformed with the same event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TelnetTimeout_Screen_submitBtn_actionAdapter implements ActionListener {
	private TelnetTimeout_Screen adaptee;
	TelnetTimeout_Screen_submitBtn_actionAdapter(TelnetTimeout_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.submitBtn_actionPerformed(e);
	}
}
