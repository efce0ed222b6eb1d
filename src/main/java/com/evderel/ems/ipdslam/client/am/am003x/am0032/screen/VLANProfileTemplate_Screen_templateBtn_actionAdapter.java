/*
 * Routes action events from the template button to the template screen's
 * templateBtn_actionPerformed method; the adapter stores only the screen reference supplied at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANProfileTemplate_Screen_templateBtn_actionAdapter implements ActionListener {
	private VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_templateBtn_actionAdapter(VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.templateBtn_actionPerformed(e);
	}
}
