/*
 * Forwards only key-release events to deleteBtn_keyReleased on the VLANProfileList_Screen given at
 * construction; key-press and key-typed events use the empty inherited methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileList_Screen_deleteBtn_keyAdapter extends KeyAdapter {
    VLANProfileList_Screen adaptee;

    VLANProfileList_Screen_deleteBtn_keyAdapter(VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.deleteBtn_keyReleased(e);
    }
}
