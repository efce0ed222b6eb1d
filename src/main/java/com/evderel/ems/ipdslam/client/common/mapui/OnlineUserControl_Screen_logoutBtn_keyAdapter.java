/*
 * Passes key releases on the Logout Client button to logoutBtn_keyReleased, which clicks it on
 * Enter while it is enabled.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OnlineUserControl_Screen_logoutBtn_keyAdapter extends KeyAdapter {
	private OnlineUserControl_Screen adaptee;

	OnlineUserControl_Screen_logoutBtn_keyAdapter(OnlineUserControl_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.logoutBtn_keyReleased(e);
	}
}
