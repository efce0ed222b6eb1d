/*
 * Passes every action event it receives, unchanged, to refreshBtn_actionPerformed on the
 * MulticastChannelStatus_Screen held since construction, so the screen does the work.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class MulticastChannelStatus_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
	private MulticastChannelStatus_Screen adaptee;

	MulticastChannelStatus_Screen_refreshBtn_actionAdapter(
			MulticastChannelStatus_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
