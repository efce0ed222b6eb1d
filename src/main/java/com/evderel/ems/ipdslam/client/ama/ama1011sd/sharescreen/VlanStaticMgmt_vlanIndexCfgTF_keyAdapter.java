/*
 * Forwards key-typed events to the adaptee's vlanIndexCfgTF_keyTyped; key presses and releases
 * keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticMgmt_vlanIndexCfgTF_keyAdapter extends KeyAdapter {
    private VlanStaticMgmt adaptee;
    VlanStaticMgmt_vlanIndexCfgTF_keyAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void keyTyped(KeyEvent e) {
        adaptee.vlanIndexCfgTF_keyTyped(e);
    }
}
