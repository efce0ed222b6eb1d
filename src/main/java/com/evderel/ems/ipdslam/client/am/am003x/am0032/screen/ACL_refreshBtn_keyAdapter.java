/*
 * Relays key releases to ACL.refreshBtn_keyReleased; presses and typed keys use KeyAdapter's empty
 * methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_refreshBtn_keyAdapter extends KeyAdapter {
    ACL adaptee;

    ACL_refreshBtn_keyAdapter(ACL adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
