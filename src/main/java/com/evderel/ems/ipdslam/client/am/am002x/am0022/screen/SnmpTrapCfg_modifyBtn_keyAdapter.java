package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of modifyBtn to the modifyBtn_keyReleased handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_modifyBtn_keyAdapter extends KeyAdapter {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_modifyBtn_keyAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Every released key is forwarded, whatever the key; the screen decides which keys act.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.modifyBtn_keyReleased(e);
    }
}
