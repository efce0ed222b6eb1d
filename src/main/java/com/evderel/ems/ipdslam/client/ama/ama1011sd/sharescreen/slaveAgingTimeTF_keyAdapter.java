/*
 * Consuming a key-typed event stops the text field from inserting that character, so the field
 * accepts only digits plus deletions.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Lets only digits and backspace through
class slaveAgingTimeTF_keyAdapter extends KeyAdapter {
	private BridgeInfoCfg adaptee;
	slaveAgingTimeTF_keyAdapter(BridgeInfoCfg adaptee) { 
		this.adaptee = adaptee; 
	}

	public void keyTyped(KeyEvent e) {
		char c = e.getKeyChar();
		if (c == KeyEvent.VK_BACK_SPACE) {
			return;
		} else if (c > '9' || c < '0') {
			e.consume();
		}
	}
}
