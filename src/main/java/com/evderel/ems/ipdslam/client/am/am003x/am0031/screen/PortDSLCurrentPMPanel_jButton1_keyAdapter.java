/*
 * Passes key-release events to PortDSLCurrentPMPanel.jButton1_keyReleased; other key events reach
 * only KeyAdapter's empty defaults and have no effect.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortDSLCurrentPMPanel_jButton1_keyAdapter extends KeyAdapter {
    PortDSLCurrentPMPanel adaptee;

    PortDSLCurrentPMPanel_jButton1_keyAdapter(PortDSLCurrentPMPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.jButton1_keyReleased(e);
    }
}
