/*
 * Sends key-release events to refreshBtn_keyReleased on the held IGMPSnoopingProxy_Screen, while
 * key presses and typed characters are ignored by KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
