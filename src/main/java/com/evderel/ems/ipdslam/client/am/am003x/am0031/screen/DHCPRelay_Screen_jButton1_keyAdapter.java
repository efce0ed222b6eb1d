/*
 * Forwards only key-release events to the screen's jButton1_keyReleased; KeyAdapter's empty
 * defaults silently drop key presses and typed keys.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelay_Screen_jButton1_keyAdapter extends KeyAdapter {
    DHCPRelay_Screen adaptee;

    DHCPRelay_Screen_jButton1_keyAdapter(DHCPRelay_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.jButton1_keyReleased(e);
    }
}
