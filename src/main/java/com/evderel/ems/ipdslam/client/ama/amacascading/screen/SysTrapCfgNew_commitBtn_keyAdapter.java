/*
 * Forwards key presses to SysTrapMgmt.commitBtn_keyPressed, while KeyAdapter's empty defaults drop
 * key releases and typed keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_commitBtn_keyAdapter extends KeyAdapter {
    private SysTrapMgmt adaptee;
    SysTrapCfgNew_commitBtn_keyAdapter(SysTrapMgmt adaptee) {
      this.adaptee = adaptee;
    }

	public void keyPressed(KeyEvent e) {
		adaptee.commitBtn_keyPressed(e);
	}

}
