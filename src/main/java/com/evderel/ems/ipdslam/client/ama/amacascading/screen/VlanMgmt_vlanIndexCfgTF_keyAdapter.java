/*
 * Forwards keyTyped rather than keyPressed events to VlanMgmt.vlanIndexCfgTF_keyTyped, so the
 * handler receives events carrying the typed character.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanMgmt_vlanIndexCfgTF_keyAdapter extends KeyAdapter {
    private VlanMgmt adaptee;

    VlanMgmt_vlanIndexCfgTF_keyAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.vlanIndexCfgTF_keyTyped(e);
    }
}
