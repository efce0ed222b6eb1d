package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of modifyBtn to the modifyBtn_actionPerformed handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_modifyBtn_actionAdapter implements ActionListener {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_modifyBtn_actionAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // Runs on the event dispatch thread, so the handler may touch Swing components directly.
        adaptee.modifyBtn_actionPerformed(e);
    }
}
