/*
 * Passes key-release events to refreshBtn_keyReleased on the VLANMembership_Screen. Key presses
 * and typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * <p>Title: VLANMembership_Screen_refreshBtn_keyAdapter</p>
 */
class VLANMembership_Screen_refreshBtn_keyAdapter extends KeyAdapter {

    VLANMembership_Screen adaptee;

    VLANMembership_Screen_refreshBtn_keyAdapter(VLANMembership_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
