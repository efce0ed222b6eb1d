/*
 * Sends each key release to ACL.cancelBtn_keyReleased; all other key events use KeyAdapter's
 * defaults, which do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_cancelBtn_keyAdapter extends KeyAdapter {
    ACL adaptee;

    ACL_cancelBtn_keyAdapter(ACL adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.cancelBtn_keyReleased(e);
    }
}
