package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of commitBtn to the commitBtn_keyReleased handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_commitBtn_keyAdapter extends KeyAdapter {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_commitBtn_keyAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        // Only key releases are forwarded; presses and typed keys fall to KeyAdapter's empty
        // methods.
        adaptee.commitBtn_keyReleased(e);
    }
}
