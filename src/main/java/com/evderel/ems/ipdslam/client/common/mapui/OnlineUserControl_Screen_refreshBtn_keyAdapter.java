/*
 * Passes key releases on the Refresh button to refreshBtn_keyReleased, which clicks it on Enter
 * while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OnlineUserControl_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	private OnlineUserControl_Screen adaptee;

	OnlineUserControl_Screen_refreshBtn_keyAdapter(OnlineUserControl_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
