/*
 * Passes key-release events to exportBtn_keyReleased on the held screen; key presses and typed
 * keys fall to KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPOption82_Screen_exportBtn_keyAdapter extends KeyAdapter {
    DHCPOption82_Screen adaptee;
    DHCPOption82_Screen_exportBtn_keyAdapter(DHCPOption82_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
