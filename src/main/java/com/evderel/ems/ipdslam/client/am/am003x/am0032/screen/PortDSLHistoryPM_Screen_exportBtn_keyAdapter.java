/*
 * Passes each key-release event to the screen's exportBtn_keyReleased method, unchanged; key
 * presses and typed keys fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortDSLHistoryPM_Screen_exportBtn_keyAdapter extends KeyAdapter {
    PortDSLHistoryPM_Screen adaptee;

    PortDSLHistoryPM_Screen_exportBtn_keyAdapter(PortDSLHistoryPM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
