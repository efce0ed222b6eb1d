/*
 * Key listener that forwards only typed-key events to batchPanelVciFld_keyTyped on the given
 * PvcMgmt; presses and releases are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PvcMgmt_batchPanelVciFld_keyAdapter extends KeyAdapter {
    private PvcMgmt adaptee;
    PvcMgmt_batchPanelVciFld_keyAdapter(PvcMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void keyTyped(KeyEvent e) {
        adaptee.batchPanelVciFld_keyTyped(e);
    }
}
