/*
 * Forwards each key release on the Cancel button of an XDSLMulticastServiceProfile to that panel's
 * cancelBtn_keyReleased, which turns Enter into a click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLMulticastServiceProfile_cancelBtn_keyAdapter extends KeyAdapter {
    XDSLMulticastServiceProfile adaptee;

    XDSLMulticastServiceProfile_cancelBtn_keyAdapter(XDSLMulticastServiceProfile
            adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.cancelBtn_keyReleased(e);
    }
}
