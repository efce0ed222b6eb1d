/*
 * Forwards key-release events to the screen's addBtn_keyReleased method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileTemplate_Screen_addBtn_keyAdapter extends KeyAdapter {
    VLANProfileTemplate_Screen adaptee;

    VLANProfileTemplate_Screen_addBtn_keyAdapter(final VLANProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

	/**
	 * Only this method is overridden, so KeyAdapter's empty defaults drop key-press and key-typed
	 * events.
	 */
	public void keyReleased(final KeyEvent e) {
		this.adaptee.addBtn_keyReleased(e);
	}
}
