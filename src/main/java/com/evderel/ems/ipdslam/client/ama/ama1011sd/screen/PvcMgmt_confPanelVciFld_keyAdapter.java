/*
 * Key listener passing only typed-key events to confPanelVciFld_keyTyped on the given PvcMgmt;
 * presses and releases are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PvcMgmt_confPanelVciFld_keyAdapter extends KeyAdapter {
    private PvcMgmt adaptee;
    PvcMgmt_confPanelVciFld_keyAdapter(PvcMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void keyTyped(KeyEvent e) {
        adaptee.confPanelVciFld_keyTyped(e);
    }
}
