/*
 * Relays every key release on the Cancel button to the screen's cancelBtn_keyReleased, which acts
 * only on Enter while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/* Releasing Enter key for cancel Btn.*/
class MacLimit_Screen_cancelBtn_keyAdapter extends KeyAdapter {
	MacLimit_Screen adaptee;

	MacLimit_Screen_cancelBtn_keyAdapter(MacLimit_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}
}
