/*
 * Relays key-release events to VlanMembership.exportBtn_keyReleased; key presses and typed keys
 * fall to KeyAdapter's empty default methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANMembership_Screen_exportBtn_keyAdapter extends KeyAdapter {
    VlanMembership adaptee;

    VLANMembership_Screen_exportBtn_keyAdapter(VlanMembership adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
