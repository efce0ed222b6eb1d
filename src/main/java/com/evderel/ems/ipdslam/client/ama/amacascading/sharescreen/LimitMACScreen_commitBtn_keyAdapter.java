/*
 * Forwards the Commit button's key presses to LimitMACScreen.commitBtn_keyPressed, which reacts
 * only to Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LimitMACScreen_commitBtn_keyAdapter extends KeyAdapter {
	private LimitMACScreen adaptee;

	LimitMACScreen_commitBtn_keyAdapter(LimitMACScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.commitBtn_keyPressed(e);
	}
}
