/*
 * Extends KeyAdapter and overrides only keyReleased, so key presses and typed keys fall to its
 * empty defaults. Each release goes to the screen's refreshBtn_keyReleased.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileTemplate_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	ADSLProfileTemplate_Screen adaptee;

	ADSLProfileTemplate_Screen_refreshBtn_keyAdapter(
			ADSLProfileTemplate_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
