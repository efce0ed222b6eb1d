/*
 * Forwards each key release to refreshBtn_keyReleased on the stored RSTPStatus_Screen; key presses
 * and typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTPStatus_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    RSTPStatus_Screen adaptee;

    RSTPStatus_Screen_refreshBtn_keyAdapter(RSTPStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
