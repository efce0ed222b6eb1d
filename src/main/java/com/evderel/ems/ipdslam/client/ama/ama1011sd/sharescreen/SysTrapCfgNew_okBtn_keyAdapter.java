/*
 * Passes key-release events to SysTrapMgmt.okBtn_keyReleased; as a KeyAdapter, key presses and
 * typed keys fall through to empty inherited handlers.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_okBtn_keyAdapter extends KeyAdapter {
	SysTrapMgmt adaptee;
	SysTrapCfgNew_okBtn_keyAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.okBtn_keyReleased(e);
	}
}
