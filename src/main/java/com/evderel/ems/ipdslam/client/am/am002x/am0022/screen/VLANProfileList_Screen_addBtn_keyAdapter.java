/*
 * Forwards key releases to addBtn_keyReleased on the stored profile list screen; other key events
 * use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileList_Screen_addBtn_keyAdapter extends KeyAdapter {
	VLANProfileList_Screen adaptee;
	
	VLANProfileList_Screen_addBtn_keyAdapter(VLANProfileList_Screen adaptee) {
	    this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		// Every release is passed on unfiltered.
		adaptee.addBtn_keyReleased(e);
	}
}
