/*
 * Relays key releases on the export button to
 * MulticastGroupMembership_Screen.exportBtn_keyReleased; other key events fall through to the
 * empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyEvent;

class MulticastGroupMembership_Screen_exportBtn_keyAdapter extends
		java.awt.event.KeyAdapter {
	MulticastGroupMembership_Screen adaptee;

	MulticastGroupMembership_Screen_exportBtn_keyAdapter(
			MulticastGroupMembership_Screen adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		adaptee.exportBtn_keyReleased(e);
	}
}
