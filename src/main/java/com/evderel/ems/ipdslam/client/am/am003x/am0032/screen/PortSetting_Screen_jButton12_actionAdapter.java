/*
 * Hands each action event it receives straight to PortSetting_Screen.jButton12_actionPerformed, so
 * the handling logic lives in the screen, not here.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortSetting_Screen_jButton12_actionAdapter implements ActionListener {
    private PortSetting_Screen adaptee;

    PortSetting_Screen_jButton12_actionAdapter(PortSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton12_actionPerformed(e);
    }
}
