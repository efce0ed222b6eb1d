/*
 * Forwards key releases to exportBtn_keyReleased on the stored membership screen; other key events
 * use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANMembership_Screen_exportBtn_keyAdapter extends KeyAdapter {
	VLANMembership_Screen adaptee;

	VLANMembership_Screen_exportBtn_keyAdapter(VLANMembership_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		// Every release is passed on unfiltered.
		adaptee.exportBtn_keyReleased(e);
	}
}
