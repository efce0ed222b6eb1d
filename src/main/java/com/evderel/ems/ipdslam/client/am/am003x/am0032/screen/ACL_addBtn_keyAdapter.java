/*
 * Passes key releases to ACL.addBtn_keyReleased; presses and typed keys stay on KeyAdapter's empty
 * methods and have no effect.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_addBtn_keyAdapter extends KeyAdapter {
    ACL adaptee;

    ACL_addBtn_keyAdapter(ACL adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.addBtn_keyReleased(e);
    }
}
