/*
 * Key listener that forwards each key press to jButton1_keyPressed of the VlanCurrentState object
 * it was created with.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CurrentVLAN_jButton1_keyAdapter extends KeyAdapter {
    private VlanCurrentState adaptee;
    CurrentVLAN_jButton1_keyAdapter(VlanCurrentState adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jButton1_keyPressed(e);
    }
}
