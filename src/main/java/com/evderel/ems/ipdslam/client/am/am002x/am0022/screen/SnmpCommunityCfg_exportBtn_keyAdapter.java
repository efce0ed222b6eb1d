package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of exportBtn to the exportBtn_keyReleased handler of SnmpCommunityCfg.
 */
class SnmpCommunityCfg_exportBtn_keyAdapter extends KeyAdapter {
    private SnmpCommunityCfg adaptee;
    SnmpCommunityCfg_exportBtn_keyAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Every key release reaches the screen unfiltered; presses and typed keys keep KeyAdapter's
     * empty handlers.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
