/*
 * Forwards each key release to modifyBtn_keyReleased on the stored RelayInputList_Screen; other
 * key events use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RelayInputList_Screen_modifyBtn_keyAdapter extends KeyAdapter {
    RelayInputList_Screen adaptee;

    RelayInputList_Screen_modifyBtn_keyAdapter(RelayInputList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.modifyBtn_keyReleased(e);
    }
}
