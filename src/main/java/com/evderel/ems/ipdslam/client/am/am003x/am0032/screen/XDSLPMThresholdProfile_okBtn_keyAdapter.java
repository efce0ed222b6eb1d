/*
 * Relays key-release events to okBtn_keyReleased on the held XDSLPMThresholdProfile; presses and
 * typed keys keep KeyAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLPMThresholdProfile_okBtn_keyAdapter extends KeyAdapter {
    XDSLPMThresholdProfile adaptee;

    XDSLPMThresholdProfile_okBtn_keyAdapter(XDSLPMThresholdProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.okBtn_keyReleased(e);
    }
}
