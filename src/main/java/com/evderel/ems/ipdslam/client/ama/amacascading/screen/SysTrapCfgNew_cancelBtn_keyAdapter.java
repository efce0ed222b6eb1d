/*
 * Passes key-release events to SysTrapMgmt.cancelBtn_keyReleased, while key presses and typed keys
 * fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_cancelBtn_keyAdapter extends KeyAdapter {
    SysTrapMgmt adaptee;
    SysTrapCfgNew_cancelBtn_keyAdapter(SysTrapMgmt adaptee) {
      this.adaptee = adaptee;
    }
	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}
}
