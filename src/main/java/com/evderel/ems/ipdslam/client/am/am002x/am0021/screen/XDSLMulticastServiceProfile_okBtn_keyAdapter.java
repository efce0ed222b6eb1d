/*
 * Hands each key release on the OK button to XDSLMulticastServiceProfile.okBtn_keyReleased, which
 * clicks the button only for Enter while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLMulticastServiceProfile_okBtn_keyAdapter extends KeyAdapter {
    XDSLMulticastServiceProfile adaptee;

    XDSLMulticastServiceProfile_okBtn_keyAdapter(XDSLMulticastServiceProfile
            adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.okBtn_keyReleased(e);
    }
}
