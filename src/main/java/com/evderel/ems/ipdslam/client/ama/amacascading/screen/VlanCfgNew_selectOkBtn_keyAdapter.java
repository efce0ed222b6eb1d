/*
 * Relays key presses to VlanMgmt.selectOkBtn_keyPressed; the other key callbacks inherit
 * KeyAdapter's empty bodies and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_selectOkBtn_keyAdapter extends KeyAdapter {
    private VlanMgmt adaptee;

    VlanCfgNew_selectOkBtn_keyAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.selectOkBtn_keyPressed(e);
    }
}
