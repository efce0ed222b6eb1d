/*
 * Relays key-press events to VlanPortsMgmt.cancelBtn_keyPressed; key releases and typed keys are
 * left to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_cancelBtn_keyAdapter extends KeyAdapter {
    private VlanPortsMgmt adaptee;

    VLANPortsCfgNew_cancelBtn_keyAdapter(VlanPortsMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.cancelBtn_keyPressed(e);
    }
}
