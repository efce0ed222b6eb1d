package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of commitBtn to the commitBtn_actionPerformed handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_commitBtn_actionAdapter implements ActionListener {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_commitBtn_actionAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // Runs synchronously on the event thread, so a second commit click waits until this
        // returns.
        adaptee.commitBtn_actionPerformed(e);
    }
}
