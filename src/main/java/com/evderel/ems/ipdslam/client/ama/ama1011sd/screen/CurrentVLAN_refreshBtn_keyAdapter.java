/*
 * Forwards key presses to VlanCurrentState.refreshBtn_keyPressed; key releases and typed keys fall
 * to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class CurrentVLAN_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private VlanCurrentState adaptee;

    CurrentVLAN_refreshBtn_keyAdapter(VlanCurrentState adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
