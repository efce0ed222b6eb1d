/*
 * Relays key releases to ACL_Screen.refreshBtn_keyReleased; key presses and typed characters are
 * left to KeyAdapter's no-op methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    ACL_Screen adaptee;

    ACL_Screen_refreshBtn_keyAdapter(ACL_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
