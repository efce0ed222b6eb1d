/*
 * Passes every key release to SnmpHostCfg.canceCfglBtn_keyReleased, which clicks the dialog's
 * Cancel button only for Enter while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpHostCfg_canceCfglBtn_keyAdapter extends KeyAdapter {
    SnmpHostCfg adaptee;

    SnmpHostCfg_canceCfglBtn_keyAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.canceCfglBtn_keyReleased(e);
    }
}
