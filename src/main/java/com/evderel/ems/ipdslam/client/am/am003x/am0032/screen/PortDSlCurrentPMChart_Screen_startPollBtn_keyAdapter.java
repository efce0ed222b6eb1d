/*
 * Passes each key-release event to PortDSlCurrentPMChart_Screen.startPollBtn_keyReleased,
 * unchanged; key presses and typed keys fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortDSlCurrentPMChart_Screen_startPollBtn_keyAdapter extends KeyAdapter {
    PortDSlCurrentPMChart_Screen adaptee;

    PortDSlCurrentPMChart_Screen_startPollBtn_keyAdapter(PortDSlCurrentPMChart_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.startPollBtn_keyReleased(e);
    }
}
