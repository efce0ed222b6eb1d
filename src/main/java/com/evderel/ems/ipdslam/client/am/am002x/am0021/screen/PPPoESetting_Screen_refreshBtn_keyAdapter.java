/*
 * Key listener that passes Refresh key releases to the screen, which turns Enter into a click only
 * while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PPPoESetting_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	PPPoESetting_Screen adaptee;

	PPPoESetting_Screen_refreshBtn_keyAdapter(PPPoESetting_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
