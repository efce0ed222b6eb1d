/*
 * Passes every key release to SnmpHostCfg.addBtn_keyReleased, which clicks Add only for Enter
 * while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpHostCfg_addBtn_keyAdapter extends KeyAdapter {

    SnmpHostCfg adaptee;

    SnmpHostCfg_addBtn_keyAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.addBtn_keyReleased(e);
    }
}
