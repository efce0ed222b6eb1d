/*
 * Sends each key-release event to cancelBtn_keyReleased on the stored XDSLPMThresholdProfile; key
 * presses and typed keys fall through to KeyAdapter's no-op methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLPMThresholdProfile_cancelBtn_keyAdapter extends KeyAdapter {
    XDSLPMThresholdProfile adaptee;

    XDSLPMThresholdProfile_cancelBtn_keyAdapter(XDSLPMThresholdProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.cancelBtn_keyReleased(e);
    }
}
