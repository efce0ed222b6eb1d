/*
 * Relays key-release events to the screen's refreshBtn_keyReleased method. The other key callbacks
 * keep KeyAdapter's no-op behaviour, so a key press alone triggers nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortTrunkPortPM_Screen_refreshBtn_keyAdapter extends KeyAdapter{
	PortTrunkPortPM_Screen adaptee;

	PortTrunkPortPM_Screen_refreshBtn_keyAdapter(PortTrunkPortPM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		this.adaptee.refreshBtn_keyReleased(e);
	}
}
