package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends Refresh clicks to refreshBtn_actionPerformed, which starts a new query.
 */
class SHDSLFirmwareUpgrade_refreshBtn_actionAdapter implements ActionListener {
    private SHDSLFirmwareUpgrade adaptee;

    SHDSLFirmwareUpgrade_refreshBtn_actionAdapter(SHDSLFirmwareUpgrade adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
