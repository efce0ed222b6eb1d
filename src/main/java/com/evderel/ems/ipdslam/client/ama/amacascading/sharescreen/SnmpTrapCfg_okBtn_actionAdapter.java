package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of okBtn to the okBtn_actionPerformed handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_okBtn_actionAdapter implements ActionListener {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_okBtn_actionAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * The event is passed through unchanged, so the handler receives the original source and
     * command.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
