/*
 * Passes only key-release events to commitBtn_keyReleased on the held SNMPProxyMgmt; presses and
 * typed keys hit KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SNMPProxyMgmt_commitBtn_keyAdapter extends KeyAdapter {
	private SNMPProxyMgmt adaptee;
	SNMPProxyMgmt_commitBtn_keyAdapter(SNMPProxyMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
