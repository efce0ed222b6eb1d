/*
 * Forwards key releases to XDSLIPTrafficProfile.okBtn_keyReleased, which clicks the OK button when
 * Enter is released and it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLIPTrafficProfile_okBtn_keyAdapter extends KeyAdapter {
    XDSLIPTrafficProfile adaptee;
    XDSLIPTrafficProfile_okBtn_keyAdapter(XDSLIPTrafficProfile adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.okBtn_keyReleased(e);
    }
}
