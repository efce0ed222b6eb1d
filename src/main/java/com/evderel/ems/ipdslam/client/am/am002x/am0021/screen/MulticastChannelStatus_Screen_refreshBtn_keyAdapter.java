/*
 * Extends KeyAdapter and overrides only keyReleased, so key releases reach the screen's
 * refreshBtn_keyReleased and other key events do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class MulticastChannelStatus_Screen_refreshBtn_keyAdapter extends
		java.awt.event.KeyAdapter {
	MulticastChannelStatus_Screen adaptee;

	MulticastChannelStatus_Screen_refreshBtn_keyAdapter(
			MulticastChannelStatus_Screen adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
