/*
 * Keeps an aging time text field numeric by consuming typed characters outside '0' through '9'.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class agingTimeTF_keyAdapter extends KeyAdapter {
	private BridgeInfoCfg adaptee;
	agingTimeTF_keyAdapter(BridgeInfoCfg adaptee) {
		this.adaptee = adaptee;
	}
	public void keyTyped(KeyEvent e) {
		char chr = e.getKeyChar();
		// Backspace passes through so the user can still delete digits.
		if (chr == KeyEvent.VK_BACK_SPACE) {
			return;
		}
		if ((chr > '9') || (chr < '0'))
			e.consume();
	}
}
