/*
 * Relays key releases on the Detail button to XDSLMulticastServiceProfile.jButton1_keyReleased,
 * where only Enter on an enabled button leads to a programmatic click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLMulticastServiceProfile_jButton1_keyAdapter extends KeyAdapter {
    XDSLMulticastServiceProfile adaptee;

    XDSLMulticastServiceProfile_jButton1_keyAdapter(XDSLMulticastServiceProfile
            adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.jButton1_keyReleased(e);
    }
}
