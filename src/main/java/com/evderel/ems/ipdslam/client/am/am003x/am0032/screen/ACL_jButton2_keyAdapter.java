/*
 * Passes key releases to ACL.jButton2_keyReleased; other key events fall to KeyAdapter's no-op
 * defaults and reach nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_jButton2_keyAdapter extends KeyAdapter {
    ACL adaptee;

    ACL_jButton2_keyAdapter(ACL adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.jButton2_keyReleased(e);
    }
}
