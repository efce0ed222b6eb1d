/*
 * Forwards clicks on the refresh button of MulticastGroupMembership_Screen to that screen's
 * refreshBtn_actionPerformed, so the handling logic stays in the screen class.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class MulticastGroupMembership_Screen_refreshBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private MulticastGroupMembership_Screen adaptee;

	MulticastGroupMembership_Screen_refreshBtn_actionAdapter(
			MulticastGroupMembership_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
