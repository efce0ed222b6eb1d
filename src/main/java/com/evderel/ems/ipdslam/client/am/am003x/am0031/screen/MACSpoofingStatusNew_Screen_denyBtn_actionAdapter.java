/*
 * Forwards Deny All clicks to denyBtn_actionPerformed on the screen given at construction, which
 * writes deny for the selected row's MAC and port.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatusNew_Screen_denyBtn_actionAdapter
	implements ActionListener {
	private MACSpoofingStatusNew_Screen adaptee;

	MACSpoofingStatusNew_Screen_denyBtn_actionAdapter(
		MACSpoofingStatusNew_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.denyBtn_actionPerformed(e);

	}
}
