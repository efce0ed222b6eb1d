/*
 * Filters input at the keyTyped stage, where consuming the event keeps the character out of the
 * text field.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Lets only digits and backspace through
class agingTimeTF_keyAdapter extends KeyAdapter {
	private BridgeInfoCfg adaptee;
	agingTimeTF_keyAdapter(BridgeInfoCfg adaptee) { 
		this.adaptee = adaptee; 
	}

	public void keyTyped(KeyEvent e) {
		char c = e.getKeyChar();
		// Backspace returns early so deleting still works.
		if (c == KeyEvent.VK_BACK_SPACE) {
			return;
		} else if (c > '9' || c < '0') {
			e.consume();
		}
	}
}
