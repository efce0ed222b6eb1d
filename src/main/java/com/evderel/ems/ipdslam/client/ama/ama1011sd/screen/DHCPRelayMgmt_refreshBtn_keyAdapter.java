/*
 * Forwards key presses to DHCPRelayMgmt.refreshBtn_keyPressed; other key events reach KeyAdapter's
 * empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class DHCPRelayMgmt_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_refreshBtn_keyAdapter(DHCPRelayMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
