/*
 * Forwards action events from the Close button to closeBtn_actionPerformed, which hides the window
 * that holds the screen.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OnlineUserControl_Screen_closeBtn_actionAdapter implements ActionListener {
	private OnlineUserControl_Screen adaptee;

	OnlineUserControl_Screen_closeBtn_actionAdapter(OnlineUserControl_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.closeBtn_actionPerformed(e);
	}
}
