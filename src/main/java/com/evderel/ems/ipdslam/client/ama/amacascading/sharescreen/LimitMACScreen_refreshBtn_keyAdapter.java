/*
 * Forwards the Refresh button's key presses to LimitMACScreen.refreshBtn_keyPressed, which reacts
 * only to Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LimitMACScreen_refreshBtn_keyAdapter extends KeyAdapter {
	private LimitMACScreen adaptee;

	LimitMACScreen_refreshBtn_keyAdapter(LimitMACScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}
}
