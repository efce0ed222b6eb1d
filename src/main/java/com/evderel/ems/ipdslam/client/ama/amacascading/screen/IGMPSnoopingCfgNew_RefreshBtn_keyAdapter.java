/*
 * Forwards key presses on the refresh button to IGMPSnoopingMgmt.RefreshBtn_keyPressed; only
 * keyPressed is overridden, so releases are ignored here.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_RefreshBtn_keyAdapter extends KeyAdapter {
    private IGMPSnoopingMgmt adaptee;
    IGMPSnoopingCfgNew_RefreshBtn_keyAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.RefreshBtn_keyPressed(e);
    }
}
