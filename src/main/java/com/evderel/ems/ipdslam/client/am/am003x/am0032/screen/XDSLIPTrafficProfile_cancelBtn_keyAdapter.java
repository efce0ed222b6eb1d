/*
 * Forwards key releases to XDSLIPTrafficProfile.cancelBtn_keyReleased, which clicks the Cancel
 * button when Enter is released and the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLIPTrafficProfile_cancelBtn_keyAdapter extends KeyAdapter {
    XDSLIPTrafficProfile adaptee;
    XDSLIPTrafficProfile_cancelBtn_keyAdapter(XDSLIPTrafficProfile adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.cancelBtn_keyReleased(e);
    }

}
