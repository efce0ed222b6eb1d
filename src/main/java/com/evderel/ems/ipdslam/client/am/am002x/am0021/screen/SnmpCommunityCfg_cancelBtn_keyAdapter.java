/*
 * Relays key-released events to cancelBtn_keyReleased; presses and typed keys fall to KeyAdapter's
 * empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpCommunityCfg_cancelBtn_keyAdapter extends KeyAdapter {
    SnmpCommunityCfg adaptee;
    SnmpCommunityCfg_cancelBtn_keyAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.cancelBtn_keyReleased(e);
    }
}
