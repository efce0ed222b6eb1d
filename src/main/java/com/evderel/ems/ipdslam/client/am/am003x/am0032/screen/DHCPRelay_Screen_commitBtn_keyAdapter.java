/*
 * Forwards each key-released event it receives to commitBtn_keyReleased on the screen given at
 * construction; key presses and typed keys do nothing here.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelay_Screen_commitBtn_keyAdapter extends KeyAdapter {
	DHCPRelay_Screen adaptee;

	DHCPRelay_Screen_commitBtn_keyAdapter(DHCPRelay_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);
	}
}
