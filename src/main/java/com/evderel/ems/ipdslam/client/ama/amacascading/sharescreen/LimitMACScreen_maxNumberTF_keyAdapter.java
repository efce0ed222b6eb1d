/*
 * Forwards typed keys of the limit text field to LimitMACScreen.maxNumberTF_keyTyped, which drops
 * non-digit characters.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LimitMACScreen_maxNumberTF_keyAdapter extends KeyAdapter {
	private LimitMACScreen adaptee;

	LimitMACScreen_maxNumberTF_keyAdapter(LimitMACScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		adaptee.maxNumberTF_keyTyped(e);
	}
}
