/*
 * Passes each action event straight to templateBtn_actionPerformed on its
 * ADSLProfileTemplate_Screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileTemplate_Screen_templateBtn_actionAdapter implements ActionListener {
	private ADSLProfileTemplate_Screen adaptee;

	ADSLProfileTemplate_Screen_templateBtn_actionAdapter(
			ADSLProfileTemplate_Screen adaptee) {
		// This reference is set once and then used for every later event.
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.templateBtn_actionPerformed(e);
	}
}
