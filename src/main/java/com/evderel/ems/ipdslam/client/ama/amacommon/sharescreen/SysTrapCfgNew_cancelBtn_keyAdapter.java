/*
 * Relays key releases to SysTrapMgmt.cancelBtn_keyReleased on the adaptee. Key presses and typed
 * keys use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_cancelBtn_keyAdapter extends KeyAdapter {
	SysTrapCfgNew_cancelBtn_keyAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}

	SysTrapMgmt adaptee;
}
