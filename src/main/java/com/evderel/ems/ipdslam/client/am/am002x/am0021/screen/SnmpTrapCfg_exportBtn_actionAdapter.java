package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of exportBtn to the exportBtn_actionPerformed handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_exportBtn_actionAdapter implements ActionListener {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_exportBtn_actionAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // Blocks the event thread for as long as the export handler runs.
        adaptee.exportBtn_actionPerformed(e);
    }
}
