/*
 * Forwards key releases to the screen's refreshBtn_keyReleased handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmOutputList_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    AlarmOutputList_Screen adaptee;

    AlarmOutputList_Screen_refreshBtn_keyAdapter(AlarmOutputList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only releases are forwarded; presses and typed keys keep KeyAdapter's empty defaults.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }

}
