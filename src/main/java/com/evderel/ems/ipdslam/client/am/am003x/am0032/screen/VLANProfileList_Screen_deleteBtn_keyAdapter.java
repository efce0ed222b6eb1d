/*
 * Passes key-release events to deleteBtn_keyReleased on the VLANProfileList_Screen. Key presses
 * and typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * <p>Title: VLANProfileList_Screen_deleteBtn_keyAdapter</p>
 */
class VLANProfileList_Screen_deleteBtn_keyAdapter extends KeyAdapter {

    VLANProfileList_Screen adaptee;
    VLANProfileList_Screen_deleteBtn_keyAdapter(VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.deleteBtn_keyReleased(e);
    }
}
