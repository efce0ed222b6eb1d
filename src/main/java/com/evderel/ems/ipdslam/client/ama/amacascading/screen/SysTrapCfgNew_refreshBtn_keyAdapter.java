/*
 * Forwards key presses, not releases, to SysTrapMgmt.refreshBtn_keyPressed, while KeyAdapter's
 * empty defaults ignore all other key events.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_refreshBtn_keyAdapter extends KeyAdapter {
    private SysTrapMgmt adaptee;
    SysTrapCfgNew_refreshBtn_keyAdapter(SysTrapMgmt adaptee) {
      this.adaptee = adaptee;
    }

	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}

}
