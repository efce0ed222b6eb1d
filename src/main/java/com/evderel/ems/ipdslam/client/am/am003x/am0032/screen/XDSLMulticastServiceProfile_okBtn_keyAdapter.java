/*
 * Passes key releases on the OK button to okBtn_keyReleased of the stored multicast profile panel;
 * other key events keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLMulticastServiceProfile_okBtn_keyAdapter extends KeyAdapter {
    XDSLMulticastServiceProfile adaptee;

    XDSLMulticastServiceProfile_okBtn_keyAdapter(XDSLMulticastServiceProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.okBtn_keyReleased(e);
    }
}
