/*
 * Passes each key release to the adaptee's refreshBtn_keyReleased; the other KeyAdapter callbacks
 * stay as the empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTP_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    RSTP_Screen adaptee;

    RSTP_Screen_refreshBtn_keyAdapter(RSTP_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
