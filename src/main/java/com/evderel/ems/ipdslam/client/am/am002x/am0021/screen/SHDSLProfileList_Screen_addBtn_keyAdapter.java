package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of addBtn to the addBtn_keyReleased handler of SHDSLProfileList_Screen.
 */
class SHDSLProfileList_Screen_addBtn_keyAdapter extends KeyAdapter {
    private SHDSLProfileList_Screen adaptee;
    SHDSLProfileList_Screen_addBtn_keyAdapter(SHDSLProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Forwards only releases; presses and typed characters reach KeyAdapter's empty defaults and
     * are dropped.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.addBtn_keyReleased(e);
    }
}
