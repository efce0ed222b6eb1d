/*
 * Forwards key releases to SnmpCommunityCfg.addBtn_keyReleased; presses and typed keys keep
 * KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpCommunityCfg_addBtn_keyAdapter extends KeyAdapter {
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_addBtn_keyAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.addBtn_keyReleased(e);
    }

}
