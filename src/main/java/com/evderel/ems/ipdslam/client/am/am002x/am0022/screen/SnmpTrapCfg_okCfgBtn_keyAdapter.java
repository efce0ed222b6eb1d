package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of okCfgBtn to the okCfgBtn_keyReleased handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_okCfgBtn_keyAdapter extends KeyAdapter {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_okCfgBtn_keyAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * This calls okCfgBtn_keyReleased, which is a separate method from the okBtn action handler in
     * SnmpTrapCfg.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.okCfgBtn_keyReleased(e);
    }
}
