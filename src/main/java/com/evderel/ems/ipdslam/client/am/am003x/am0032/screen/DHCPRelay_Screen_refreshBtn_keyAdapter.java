/*
 * Passes each key-released event on to refreshBtn_keyReleased of the screen held from
 * construction; key presses and typed keys are left unhandled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelay_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	DHCPRelay_Screen adaptee;

	DHCPRelay_Screen_refreshBtn_keyAdapter(DHCPRelay_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
