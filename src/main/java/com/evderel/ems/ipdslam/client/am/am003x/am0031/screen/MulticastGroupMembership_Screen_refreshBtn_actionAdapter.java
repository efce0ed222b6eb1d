/*
 * Forwards every action event it receives to the screen's refreshBtn_actionPerformed method, so
 * the handling lives on MulticastGroupMembership_Screen instead of in this listener class.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastGroupMembership_Screen_refreshBtn_actionAdapter implements
		ActionListener {
	private MulticastGroupMembership_Screen adaptee;

	MulticastGroupMembership_Screen_refreshBtn_actionAdapter(
			MulticastGroupMembership_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
