package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of cancelBtn to the cancelBtn_actionPerformed handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_cancelBtn_actionAdapter implements ActionListener {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_cancelBtn_actionAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // The event passes through unchanged. Exceptions thrown by the handler are neither caught
        // nor logged here.
        adaptee.cancelBtn_actionPerformed(e);
    }
}
