/*
 * Forwards the Cancel button's action events to the screen's cancelBtn_actionPerformed, which
 * hides the modal Modify dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacLimit_Screen_cancelBtn_actionAdapter implements ActionListener {
	private MacLimit_Screen adaptee;
	MacLimit_Screen_cancelBtn_actionAdapter(MacLimit_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);
	}
}
