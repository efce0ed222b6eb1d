/*
 * Passes only key releases to ADSLProfileTemplate_Screen.detailsBtn_keyReleased; presses and typed
 * keys reach KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileTemplate_Screen_detailsBtn_keyAdapter extends KeyAdapter {
	ADSLProfileTemplate_Screen adaptee;
	ADSLProfileTemplate_Screen_detailsBtn_keyAdapter(ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.detailsBtn_keyReleased(e);

	}

}
