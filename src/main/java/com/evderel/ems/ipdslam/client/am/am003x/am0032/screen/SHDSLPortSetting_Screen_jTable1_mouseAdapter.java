package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse events of jTable1 to the jTable1_mouseClicked handler of SHDSLPortSetting_Screen.
 */
class SHDSLPortSetting_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private SHDSLPortSetting_Screen adaptee;
    SHDSLPortSetting_Screen_jTable1_mouseAdapter(SHDSLPortSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only clicks reach the screen. Presses, releases, enters and exits keep MouseAdapter's empty
     * defaults.
     */
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
