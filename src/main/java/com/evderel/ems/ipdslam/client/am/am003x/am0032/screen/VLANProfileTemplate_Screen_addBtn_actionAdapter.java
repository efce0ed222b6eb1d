/*
 * Routes action events from the add button to the template screen's addBtn_actionPerformed method,
 * keeping the button wiring separate from the handling logic in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANProfileTemplate_Screen_addBtn_actionAdapter implements ActionListener {
	private VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_addBtn_actionAdapter(VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}
