/*
 * Passes key presses on the Commit button to LimitMACScreen.commitBtn_keyPressed, which acts only
 * on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
