/*
 * Relays key-release events to VlanMembership.refreshBtn_keyReleased; key presses and typed keys
 * use KeyAdapter's empty default methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANMembership_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    VlanMembership adaptee;

    VLANMembership_Screen_refreshBtn_keyAdapter(VlanMembership adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
