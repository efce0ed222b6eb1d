/*
 * Forwards the Refresh button's action events to LimitMACScreen.refreshBtn_actionPerformed, which
 * reads the selected bridge's value again.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LimitMACScreen_refreshBtn_actionAdapter implements ActionListener {
	private LimitMACScreen adaptee;

	LimitMACScreen_refreshBtn_actionAdapter(LimitMACScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
