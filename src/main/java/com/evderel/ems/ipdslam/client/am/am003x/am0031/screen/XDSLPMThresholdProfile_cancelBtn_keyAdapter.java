/*
 * Sends every key release on the component it is attached to into
 * XDSLPMThresholdProfile.cancelBtn_keyReleased, on the panel given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
