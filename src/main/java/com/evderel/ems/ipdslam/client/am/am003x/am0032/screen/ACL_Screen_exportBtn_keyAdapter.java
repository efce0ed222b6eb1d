/*
 * Hands each key release to ACL_Screen.exportBtn_keyReleased; other key events use KeyAdapter's
 * no-op methods and never reach the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_exportBtn_keyAdapter extends KeyAdapter {
    ACL_Screen adaptee;

    ACL_Screen_exportBtn_keyAdapter(ACL_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
