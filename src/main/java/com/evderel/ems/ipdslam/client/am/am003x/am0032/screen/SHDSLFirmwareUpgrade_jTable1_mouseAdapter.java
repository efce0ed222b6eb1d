package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends mouse release events on the table to jTable1_mouseReleased on the panel.
 */
class SHDSLFirmwareUpgrade_jTable1_mouseAdapter extends MouseAdapter {
    private SHDSLFirmwareUpgrade adaptee;

    SHDSLFirmwareUpgrade_jTable1_mouseAdapter(SHDSLFirmwareUpgrade adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseReleased(MouseEvent e) {
        adaptee.jTable1_mouseReleased(e);
    }
}
