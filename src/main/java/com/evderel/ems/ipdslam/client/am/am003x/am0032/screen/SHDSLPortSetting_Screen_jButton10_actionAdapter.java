/*
 * Holds one screen instance, set once in the constructor, and passes each ActionEvent unchanged to
 * it. It keeps no other state and does no filtering of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of jButton10 to the jButton10_actionPerformed handler of SHDSLPortSetting_Screen.
 */
class SHDSLPortSetting_Screen_jButton10_actionAdapter implements ActionListener {
    private SHDSLPortSetting_Screen adaptee;
    SHDSLPortSetting_Screen_jButton10_actionAdapter(SHDSLPortSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton10_actionPerformed(e);
    }
}
