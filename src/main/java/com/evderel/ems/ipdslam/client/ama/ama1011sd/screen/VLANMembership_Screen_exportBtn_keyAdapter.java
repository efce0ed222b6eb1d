/*
 * Forwards key-release events to VlanMembership.exportBtn_keyReleased; the presses and typed keys
 * it inherits from KeyAdapter do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VLANMembership_Screen_exportBtn_keyAdapter extends
        java.awt.event.KeyAdapter {
    VlanMembership adaptee;

    VLANMembership_Screen_exportBtn_keyAdapter(VlanMembership adaptee) {

        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {

        adaptee.exportBtn_keyReleased(e);

    }

}
