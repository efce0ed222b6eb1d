/*
 * Passes key releases on the export button to exportBtn_keyReleased, which clicks the button when
 * Enter is released while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MulticastChannelStatus_Screen_exportBtn_keyAdapter extends
        java.awt.event.KeyAdapter {
    MulticastChannelStatus_Screen adaptee;

    MulticastChannelStatus_Screen_exportBtn_keyAdapter(
            MulticastChannelStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }

}
