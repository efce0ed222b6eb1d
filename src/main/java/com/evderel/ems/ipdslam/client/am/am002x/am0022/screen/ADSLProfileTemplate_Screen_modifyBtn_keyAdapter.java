/*
 * Forwards key releases to modifyBtn_keyReleased on the stored ADSLProfileTemplate_Screen. Presses
 * and typed keys keep KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileTemplate_Screen_modifyBtn_keyAdapter extends KeyAdapter {
	/**
	 * Package-private, unlike the private field in the action adapter, so code elsewhere in this
	 * package can reach the target screen.
	 */
	ADSLProfileTemplate_Screen adaptee;
	ADSLProfileTemplate_Screen_modifyBtn_keyAdapter(ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.modifyBtn_keyReleased(e);
	}
}
