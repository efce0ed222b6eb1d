/*
 * Relays key releases to SysTrapMgmt.okBtn_keyReleased on the adaptee. Presses and typed keys use
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_okBtn_keyAdapter extends KeyAdapter {
	SysTrapCfgNew_okBtn_keyAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.okBtn_keyReleased(e);
	}

	SysTrapMgmt adaptee;
}
