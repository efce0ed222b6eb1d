/*
 * Hands key-release events to SNMPProxyMgmt.submitBtn_keyReleased, while other key events use
 * KeyAdapter's empty defaults, so nothing runs on a press.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SNMPProxyMgmt_submitBtn_keyAdapter extends KeyAdapter {
    private SNMPProxyMgmt adaptee;
    SNMPProxyMgmt_submitBtn_keyAdapter(SNMPProxyMgmt adaptee) {
      this.adaptee = adaptee;
    }
	public void keyReleased(KeyEvent e) {
		adaptee.submitBtn_keyReleased(e);
	}
   
}
