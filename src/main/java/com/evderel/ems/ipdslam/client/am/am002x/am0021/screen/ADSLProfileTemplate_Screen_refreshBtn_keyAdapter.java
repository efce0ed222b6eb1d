/*
 * Forwards each key-release event to refreshBtn_keyReleased on the ADSLProfileTemplate_Screen
 * given to its constructor; other key events fall to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class ADSLProfileTemplate_Screen_refreshBtn_keyAdapter extends
		java.awt.event.KeyAdapter {
	ADSLProfileTemplate_Screen adaptee;

	ADSLProfileTemplate_Screen_refreshBtn_keyAdapter(
			ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
