/*
 * Relays key-released events to commitBtn_keyReleased; presses and typed keys fall to KeyAdapter's
 * empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpCommunityCfg_commitBtn_keyAdapter extends KeyAdapter {
    SnmpCommunityCfg adaptee;
    SnmpCommunityCfg_commitBtn_keyAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
