/*
 * Passes only key-release events to commitBtn_keyReleased on the stored screen; key presses and
 * typed keys fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IGMPSnoopingProxy_Screen_commitBtn_keyAdapter extends KeyAdapter {
	IGMPSnoopingProxy_Screen adaptee;
    IGMPSnoopingProxy_Screen_commitBtn_keyAdapter(IGMPSnoopingProxy_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
