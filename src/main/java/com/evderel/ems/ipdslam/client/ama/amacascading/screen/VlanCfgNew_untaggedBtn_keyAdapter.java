/*
 * Relays key presses to VlanMgmt.untaggedBtn_keyPressed; key released and typed events stay with
 * KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_untaggedBtn_keyAdapter extends KeyAdapter {
    private VlanMgmt adaptee;

    VlanCfgNew_untaggedBtn_keyAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.untaggedBtn_keyPressed(e);
    }
}
