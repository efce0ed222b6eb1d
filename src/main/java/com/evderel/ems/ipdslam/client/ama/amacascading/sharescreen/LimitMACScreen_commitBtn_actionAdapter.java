/*
 * Forwards the Commit button's action events to LimitMACScreen.commitBtn_actionPerformed, passing
 * the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
