/*
 * Reacts on key press, not release, unlike the OK and cancel key adapters, forwarding to
 * SysTrapMgmt.cfgBtn_keyPressed, and ignores releases.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_cfgBtn_keyAdapter extends KeyAdapter {
    private SysTrapMgmt adaptee;
    SysTrapCfgNew_cfgBtn_keyAdapter(SysTrapMgmt adaptee) {
      this.adaptee = adaptee;
    }

	public void keyPressed(KeyEvent e) {
		adaptee.cfgBtn_keyPressed(e);
	}

}
