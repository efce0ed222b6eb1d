/*
 * Passes key-release events to SNMPProxyMgmt.refreshBtn_keyReleased, while key presses and typed
 * keys fall to KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SNMPProxyMgmt_refreshBtn_keyAdapter extends KeyAdapter {
    private SNMPProxyMgmt adaptee;
    SNMPProxyMgmt_refreshBtn_keyAdapter(SNMPProxyMgmt adaptee) {
      this.adaptee = adaptee;
    }
	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
