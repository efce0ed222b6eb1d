/*
 * Filters typed characters for the net aging time field: backspace and '0' to '9' pass, and
 * anything else is consumed so the field never inserts it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class netAgingTimeTF_keyAdapter extends KeyAdapter {
	private BridgeInfoCfg adaptee;
	netAgingTimeTF_keyAdapter(BridgeInfoCfg adaptee) {
		this.adaptee = adaptee;
	}
	public void keyTyped(KeyEvent e) {
		char chr = e.getKeyChar();
		if (chr == KeyEvent.VK_BACK_SPACE) {
			return;
		}
		if ((chr > '9') || (chr < '0'))
			e.consume();
	}
}
