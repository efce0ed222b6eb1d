/*
 * Passes key-release events to SysTrapMgmt.okBtn_keyReleased, while KeyAdapter's empty defaults
 * swallow presses and typed keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
