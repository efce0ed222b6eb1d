/*
 * Forwards key-release events to the screen's modifyBtn_keyReleased method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileTemplate_Screen_modifyBtn_keyAdapter extends KeyAdapter {
    /**
     * Visible within the package, unlike the private fields in the action adapters.
     */
    VLANProfileTemplate_Screen adaptee;

    VLANProfileTemplate_Screen_modifyBtn_keyAdapter(final VLANProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

	public void keyReleased(final KeyEvent e) {
		this.adaptee.modifyBtn_keyReleased(e);
	}
}
