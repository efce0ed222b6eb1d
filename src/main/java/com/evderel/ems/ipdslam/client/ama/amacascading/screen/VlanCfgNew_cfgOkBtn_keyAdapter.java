/*
 * Relays key-press events to VlanMgmt.cfgOkBtn_keyPressed; key releases and typed keys use
 * KeyAdapter's empty defaults and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_cfgOkBtn_keyAdapter extends KeyAdapter {
    private VlanMgmt adaptee;

    VlanCfgNew_cfgOkBtn_keyAdapter(VlanMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.cfgOkBtn_keyPressed(e);
    }
}
