/*
 * Routes key releases to STP_Screen's refreshBtn handler, leaving key presses and typed keys to
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class STP_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    /**
     * Package-visible, so other code in this package can read or replace it.
     */
    STP_Screen adaptee;
    STP_Screen_refreshBtn_keyAdapter(STP_Screen adaptee) {
        this.adaptee = adaptee;
    }
    @Override
	public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
