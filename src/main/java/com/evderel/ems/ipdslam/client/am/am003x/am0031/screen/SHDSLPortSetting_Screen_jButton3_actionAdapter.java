/*
 * Hands each ActionEvent, unchanged, to the screen's handler, and keeps no state besides one
 * screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of jButton3 to the jButton3_actionPerformed handler of SHDSLPortSetting_Screen.
 */
class SHDSLPortSetting_Screen_jButton3_actionAdapter implements ActionListener {
    /**
     * This is set only by the constructor. If it is null, every later event throws
     * NullPointerException.
     */
    private SHDSLPortSetting_Screen adaptee;
    SHDSLPortSetting_Screen_jButton3_actionAdapter(SHDSLPortSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton3_actionPerformed(e);
    }
}
