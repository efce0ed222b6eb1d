/*
 * Relays key-press events, not releases, to VlanPortsMgmt.RefreshBtn_keyPressed; other key events
 * fall to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_RefreshBtn_keyAdapter extends KeyAdapter {
    private VlanPortsMgmt adaptee;

    VLANPortsCfgNew_RefreshBtn_keyAdapter(VlanPortsMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.RefreshBtn_keyPressed(e);
    }
}
