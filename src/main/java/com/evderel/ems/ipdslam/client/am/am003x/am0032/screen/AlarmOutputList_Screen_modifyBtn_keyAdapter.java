/*
 * Forwards key releases to the screen's modifyBtn_keyReleased handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmOutputList_Screen_modifyBtn_keyAdapter extends KeyAdapter {
    AlarmOutputList_Screen adaptee;

    AlarmOutputList_Screen_modifyBtn_keyAdapter(AlarmOutputList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Presses and typed keys are ignored through KeyAdapter's empty defaults.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.modifyBtn_keyReleased(e);
    }

}
