/*
 * Forwards key presses to VlanCurrentState.jButton1_keyPressed; other key events reach
 * KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class CurrentVLAN_jButton1_keyAdapter extends java.awt.event.KeyAdapter {
    private VlanCurrentState adaptee;

    CurrentVLAN_jButton1_keyAdapter(VlanCurrentState adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jButton1_keyPressed(e);
    }
}
