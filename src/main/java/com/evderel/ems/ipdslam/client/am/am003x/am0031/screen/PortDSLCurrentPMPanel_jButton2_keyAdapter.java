/*
 * Sends only key releases to PortDSLCurrentPMPanel.jButton2_keyReleased; key presses and typed
 * keys hit KeyAdapter's empty methods and are dropped.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortDSLCurrentPMPanel_jButton2_keyAdapter extends KeyAdapter {
    PortDSLCurrentPMPanel adaptee;

    PortDSLCurrentPMPanel_jButton2_keyAdapter(PortDSLCurrentPMPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.jButton2_keyReleased(e);
    }
}
