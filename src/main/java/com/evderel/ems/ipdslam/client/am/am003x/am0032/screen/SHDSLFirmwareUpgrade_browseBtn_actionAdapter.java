package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends Browse clicks to browseBtn_actionPerformed on the panel.
 */
class SHDSLFirmwareUpgrade_browseBtn_actionAdapter implements ActionListener {
    private SHDSLFirmwareUpgrade adaptee;

    SHDSLFirmwareUpgrade_browseBtn_actionAdapter(SHDSLFirmwareUpgrade adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.browseBtn_actionPerformed(e);
    }
}
