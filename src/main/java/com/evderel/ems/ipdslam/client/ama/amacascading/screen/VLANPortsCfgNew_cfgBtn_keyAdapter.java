/*
 * Relays key-press events to VlanPortsMgmt.cfgBtn_keyPressed; key releases and typed keys use
 * KeyAdapter's empty defaults and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_cfgBtn_keyAdapter extends KeyAdapter {
    private VlanPortsMgmt adaptee;

    VLANPortsCfgNew_cfgBtn_keyAdapter(VlanPortsMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.cfgBtn_keyPressed(e);
    }
}
