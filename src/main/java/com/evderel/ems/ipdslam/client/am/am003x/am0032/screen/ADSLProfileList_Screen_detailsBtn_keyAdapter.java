/*
 * Sends key releases to ADSLProfileList_Screen.detailsBtn_keyReleased; all other key events fall
 * through to KeyAdapter's no-op defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_detailsBtn_keyAdapter extends KeyAdapter {
    private ADSLProfileList_Screen adaptee;

    ADSLProfileList_Screen_detailsBtn_keyAdapter(ADSLProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.detailsBtn_keyReleased(e);
    }
}
