/*
 * Relays key presses to VlanMgmt.jButton1_keyPressed; the other key callbacks keep KeyAdapter's
 * empty defaults, so released and typed events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_jButton1_keyAdapter extends KeyAdapter {
    private VlanMgmt adaptee;

    VlanCfgNew_jButton1_keyAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jButton1_keyPressed(e);
    }

}
