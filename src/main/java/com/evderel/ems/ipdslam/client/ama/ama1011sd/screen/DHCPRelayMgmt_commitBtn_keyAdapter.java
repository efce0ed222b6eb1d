/*
 * Forwards key presses to DHCPRelayMgmt.commitBtn_keyPressed; other key events reach KeyAdapter's
 * empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class DHCPRelayMgmt_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_commitBtn_keyAdapter(DHCPRelayMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);
    }
}
