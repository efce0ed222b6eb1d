/*
 * Passes Commit button action events to LimitMACScreen.commitBtn_actionPerformed on the screen
 * given when it was created.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LimitMACScreen_commitBtn_actionAdapter implements ActionListener {
	private LimitMACScreen adaptee;

	LimitMACScreen_commitBtn_actionAdapter(LimitMACScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
