/*
 * Routes action events from the template button to the profile list screen's
 * templateBtn_actionPerformed method; the adapter keeps only the screen reference it was built
 * with.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANProfileList_Screen_templateBtn_actionAdapter implements ActionListener {
	private VLANProfileList_Screen adaptee;

	VLANProfileList_Screen_templateBtn_actionAdapter(VLANProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.templateBtn_actionPerformed(e);
	}
}
