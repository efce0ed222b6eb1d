package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends Upgrade clicks to upgradeBtn_actionPerformed on the panel.
 */
class SHDSLFirmwareUpgrade_upgradeBtn_actionAdapter implements ActionListener {
    private SHDSLFirmwareUpgrade adaptee;

    SHDSLFirmwareUpgrade_upgradeBtn_actionAdapter(SHDSLFirmwareUpgrade adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.upgradeBtn_actionPerformed(e);
    }
}
