/*
 * Relays key-press events to VlanMgmt.detailsBtn_keyPressed; key releases and typed keys use
 * KeyAdapter's empty defaults and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_detailsBtn_keyAdapter extends KeyAdapter {
    private VlanMgmt adaptee;

    VlanCfgNew_detailsBtn_keyAdapter(VlanMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.detailsBtn_keyPressed(e);
    }
}
