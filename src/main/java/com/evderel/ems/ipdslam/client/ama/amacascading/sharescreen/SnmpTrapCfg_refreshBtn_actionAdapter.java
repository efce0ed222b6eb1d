package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of refreshBtn to the refreshBtn_actionPerformed handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_refreshBtn_actionAdapter implements ActionListener {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_refreshBtn_actionAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Nothing is filtered here; every action event the button fires reaches the handler.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
