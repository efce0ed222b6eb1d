/*
 * Passes every key release to SnmpHostCfg.commitBtn_keyReleased, which clicks Commit only for
 * Enter while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpHostCfg_commitBtn_keyAdapter extends KeyAdapter {
    SnmpHostCfg adaptee;

    SnmpHostCfg_commitBtn_keyAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
