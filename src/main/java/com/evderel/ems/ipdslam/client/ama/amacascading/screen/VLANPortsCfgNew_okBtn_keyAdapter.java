/*
 * Relays key-press events to VlanPortsMgmt.okBtn_keyPressed; key releases and typed keys use
 * KeyAdapter's empty defaults and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_okBtn_keyAdapter extends KeyAdapter {
    private VlanPortsMgmt adaptee;

    VLANPortsCfgNew_okBtn_keyAdapter(VlanPortsMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.okBtn_keyPressed(e);
    }
}
