/*
 * Forwards key releases on the commit button to RSTP_Screen.commitBtn_keyReleased.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTP_Screen_commitBtn_keyAdapter extends KeyAdapter {
    RSTP_Screen adaptee;

    RSTP_Screen_commitBtn_keyAdapter(RSTP_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Reacts on release rather than press, unlike the profile screen's key adapters.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
