package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of addBtn to the addBtn_keyReleased handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_addBtn_keyAdapter extends KeyAdapter {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_addBtn_keyAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Every key release is forwarded, so the screen's handler must pick out the keys it acts on.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.addBtn_keyReleased(e);
    }
}
