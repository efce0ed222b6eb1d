package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends FTP button clicks to ftpBtn_actionPerformed on the panel.
 */
class SHDSLFirmwareUpgrade_ftpBtn_actionAdapter implements ActionListener {
    private SHDSLFirmwareUpgrade adaptee;

    SHDSLFirmwareUpgrade_ftpBtn_actionAdapter(SHDSLFirmwareUpgrade adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.ftpBtn_actionPerformed(e);
    }
}
