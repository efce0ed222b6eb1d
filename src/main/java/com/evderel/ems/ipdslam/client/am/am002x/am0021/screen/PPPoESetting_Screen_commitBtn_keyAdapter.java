/*
 * Key listener that passes Commit key releases to the screen, where Enter clicks the button only
 * while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PPPoESetting_Screen_commitBtn_keyAdapter extends KeyAdapter {
	PPPoESetting_Screen adaptee;

	PPPoESetting_Screen_commitBtn_keyAdapter(PPPoESetting_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);
	}
}
