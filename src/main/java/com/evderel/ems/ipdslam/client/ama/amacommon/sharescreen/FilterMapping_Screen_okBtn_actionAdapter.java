/*
 * Action listener for the dialog's OK button; each event goes to okBtn_actionPerformed, which
 * validates the selection and sends the add request.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterMapping_Screen_okBtn_actionAdapter implements ActionListener {
	private FilterMapping_Screen adaptee;

	FilterMapping_Screen_okBtn_actionAdapter(FilterMapping_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.okBtn_actionPerformed(e);
	}
}
