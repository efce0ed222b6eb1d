/*
 * Passes only key releases on to the screen's refreshBtn_keyReleased; presses and typed keys fall
 * to KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IGMPSnoopingProxy_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	IGMPSnoopingProxy_Screen adaptee;

	IGMPSnoopingProxy_Screen_refreshBtn_keyAdapter(IGMPSnoopingProxy_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
