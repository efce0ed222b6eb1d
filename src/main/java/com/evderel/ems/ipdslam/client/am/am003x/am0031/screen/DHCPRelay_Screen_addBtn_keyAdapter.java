/*
 * Forwards key releases on the Add button to DHCPRelay_Screen.addBtn_keyReleased, where Enter
 * clicks the button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelay_Screen_addBtn_keyAdapter extends KeyAdapter {
	DHCPRelay_Screen adaptee; 
	DHCPRelay_Screen_addBtn_keyAdapter(DHCPRelay_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.addBtn_keyReleased(e);
	}
}
