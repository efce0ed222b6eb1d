/*
 * Relays key presses to VlanMgmt.staticBtn_keyPressed, unlike its action adapter, which goes to
 * the shared port selection handler.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_staticBtn_keyAdapter extends KeyAdapter {
    private VlanMgmt adaptee;

    VlanCfgNew_staticBtn_keyAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.staticBtn_keyPressed(e);
    }
}
