/*
 * Forwards key releases on the modify button to the template screen's modifyBtn_keyReleased; key
 * presses and typed keys are left to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileTemplate_Screen_modifyBtn_keyAdapter extends KeyAdapter {
	VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_modifyBtn_keyAdapter(VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.modifyBtn_keyReleased(e);
	}
}
