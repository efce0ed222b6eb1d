/*
 * Forwards only key-release events to modifyBtn_keyReleased on the VLANProfileList_Screen given at
 * construction; key-press and key-typed events fall to the empty inherited methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANProfileList_Screen_modifyBtn_keyAdapter
        extends KeyAdapter {
    VLANProfileList_Screen adaptee;
    VLANProfileList_Screen_modifyBtn_keyAdapter(VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.modifyBtn_keyReleased(e);
    }
}
