/*
 * Forwards key-release events to the screen's detailsBtn_keyReleased method, ignoring every other
 * key event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileTemplate_Screen_detailsBtn_keyAdapter extends KeyAdapter {
    VLANProfileTemplate_Screen adaptee;

    /**
     * The screen is not checked for null here; a null adaptee fails only when the first key is
     * released.
     */
    VLANProfileTemplate_Screen_detailsBtn_keyAdapter(final VLANProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

	public void keyReleased(final KeyEvent e) {
		this.adaptee.detailsBtn_keyReleased(e);
	}
}
