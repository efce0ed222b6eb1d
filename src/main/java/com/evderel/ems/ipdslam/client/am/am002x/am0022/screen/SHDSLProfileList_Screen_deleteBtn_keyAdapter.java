package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of deleteBtn to the deleteBtn_keyReleased handler of SHDSLProfileList_Screen.
 */
class SHDSLProfileList_Screen_deleteBtn_keyAdapter extends KeyAdapter {
    private SHDSLProfileList_Screen adaptee;
    SHDSLProfileList_Screen_deleteBtn_keyAdapter(SHDSLProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only keyReleased is overridden, so key presses and typed keys on deleteBtn never reach the
     * screen.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.deleteBtn_keyReleased(e);
    }
}
