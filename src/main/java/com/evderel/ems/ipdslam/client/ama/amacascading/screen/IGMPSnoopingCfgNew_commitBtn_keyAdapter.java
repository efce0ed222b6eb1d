/*
 * Forwards key presses on the commit button to IGMPSnoopingMgmt.commitBtn_keyPressed; only
 * keyPressed is overridden, so releases are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_commitBtn_keyAdapter extends KeyAdapter {
    private IGMPSnoopingMgmt adaptee;
    IGMPSnoopingCfgNew_commitBtn_keyAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);
    }
}
