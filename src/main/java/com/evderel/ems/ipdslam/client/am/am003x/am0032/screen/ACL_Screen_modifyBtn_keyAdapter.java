/*
 * Sends key releases to ACL_Screen.modifyBtn_keyReleased; other key events fall through to
 * KeyAdapter's empty implementations and are dropped.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_modifyBtn_keyAdapter extends KeyAdapter {
    ACL_Screen adaptee;

    ACL_Screen_modifyBtn_keyAdapter(ACL_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.modifyBtn_keyReleased(e);
    }
}
