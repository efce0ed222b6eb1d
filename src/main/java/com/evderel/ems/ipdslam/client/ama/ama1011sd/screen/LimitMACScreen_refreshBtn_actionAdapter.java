/*
 * Passes Refresh button action events to LimitMACScreen.refreshBtn_actionPerformed, which reads
 * the limit again for the selected bridge.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
