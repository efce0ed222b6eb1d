/*
 * Relays key presses to VlanMgmt.modifyVlanBtn_keyPressed; released and typed key events are left
 * to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_modifyVlanBtn_keyAdapter extends KeyAdapter {
    private VlanMgmt adaptee;

    VlanCfgNew_modifyVlanBtn_keyAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.modifyVlanBtn_keyPressed(e);
    }
}
