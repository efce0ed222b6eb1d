/*
 * Passes only key releases to ADSLProfileTemplate_Screen.addBtn_keyReleased; its screen field is
 * package-visible rather than private, unlike the action adapters.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileTemplate_Screen_addBtn_keyAdapter extends KeyAdapter {
	ADSLProfileTemplate_Screen adaptee;
	ADSLProfileTemplate_Screen_addBtn_keyAdapter(ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.addBtn_keyReleased(e);

	}

}
