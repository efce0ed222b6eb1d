package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of deleteBtn to the deleteBtn_actionPerformed handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_deleteBtn_actionAdapter implements ActionListener {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_deleteBtn_actionAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // Adding this adapter twice runs the handler twice per click, since every registered
        // listener is called.
        adaptee.deleteBtn_actionPerformed(e);
    }
}
