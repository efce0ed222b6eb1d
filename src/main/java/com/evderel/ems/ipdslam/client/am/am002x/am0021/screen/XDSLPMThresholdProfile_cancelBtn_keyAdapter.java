/*
 * Sends each key release it hears to cancelBtn_keyReleased on the XDSLPMThresholdProfile it was
 * built with, while other key events do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
