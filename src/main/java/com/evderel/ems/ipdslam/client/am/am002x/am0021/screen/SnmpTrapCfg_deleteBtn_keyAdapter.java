package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of deleteBtn to the deleteBtn_keyReleased handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_deleteBtn_keyAdapter extends KeyAdapter {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_deleteBtn_keyAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        // Fires for every released key while focused; the adapter passes the event on unchanged.
        adaptee.deleteBtn_keyReleased(e);
    }
}
