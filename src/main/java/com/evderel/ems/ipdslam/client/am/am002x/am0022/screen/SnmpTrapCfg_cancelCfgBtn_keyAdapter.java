package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of cancelCfgBtn to the cancelCfgBtn_keyReleased handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_cancelCfgBtn_keyAdapter extends KeyAdapter {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_cancelCfgBtn_keyAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * This calls cancelCfgBtn_keyReleased, which is a separate method from the cancelBtn action
     * handler in SnmpTrapCfg.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.cancelCfgBtn_keyReleased(e);
    }
}
