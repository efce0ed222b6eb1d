/*
 * Forwards every key-release event it receives to the screen's refreshBtn_keyReleased method; the
 * other key callbacks keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MulticastGroupMembership_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	MulticastGroupMembership_Screen adaptee;

	MulticastGroupMembership_Screen_refreshBtn_keyAdapter(
			MulticastGroupMembership_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
