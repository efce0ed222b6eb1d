/*
 * Forwards key releases to okBtn_keyReleased on its XDSLPMThresholdProfile, while key presses and
 * typed keys fall through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
