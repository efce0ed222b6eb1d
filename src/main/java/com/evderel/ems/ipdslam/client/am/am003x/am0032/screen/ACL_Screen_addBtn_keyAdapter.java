/*
 * Passes each key release to ACL_Screen.addBtn_keyReleased with the original event; presses and
 * typed keys fall to KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_addBtn_keyAdapter extends KeyAdapter {
    ACL_Screen adaptee;

    ACL_Screen_addBtn_keyAdapter(ACL_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.addBtn_keyReleased(e);
    }
}
