/*
 * Passes key releases to ADSLProfileList_Screen.addBtn_keyReleased; presses and typed keys fall to
 * KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_addBtn_keyAdapter extends KeyAdapter {
    private ADSLProfileList_Screen adaptee;

    ADSLProfileList_Screen_addBtn_keyAdapter(ADSLProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.addBtn_keyReleased(e);
    }
}
