package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of addBtn to the addBtn_actionPerformed handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_addBtn_actionAdapter implements ActionListener {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_addBtn_actionAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Nothing is filtered here; every action event from addBtn reaches the screen's handler on the
     * event thread.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}
