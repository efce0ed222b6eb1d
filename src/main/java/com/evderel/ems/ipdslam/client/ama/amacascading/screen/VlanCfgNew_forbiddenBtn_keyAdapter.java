/*
 * Relays key presses to VlanMgmt.forbiddenBtn_keyPressed; key released and typed events fall
 * through to KeyAdapter's empty default methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_forbiddenBtn_keyAdapter extends KeyAdapter {
    private VlanMgmt adaptee;

    VlanCfgNew_forbiddenBtn_keyAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.forbiddenBtn_keyPressed(e);
    }
}
