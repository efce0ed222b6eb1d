/*
 * Forwards key releases on the Detail button to the panel's jButton1_keyReleased, where Enter on
 * an enabled button becomes a click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLMulticastServiceProfile_jButton1_keyAdapter extends KeyAdapter {
    XDSLMulticastServiceProfile adaptee;

    XDSLMulticastServiceProfile_jButton1_keyAdapter(XDSLMulticastServiceProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.jButton1_keyReleased(e);
    }
}
