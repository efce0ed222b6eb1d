/*
 * Relays key releases to ACL_Screen.commitBtn_keyReleased; key presses and typed keys reach
 * KeyAdapter's empty defaults, so nothing happens for them.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_commitBtn_keyAdapter extends KeyAdapter {
    ACL_Screen adaptee;

    ACL_Screen_commitBtn_keyAdapter(ACL_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
