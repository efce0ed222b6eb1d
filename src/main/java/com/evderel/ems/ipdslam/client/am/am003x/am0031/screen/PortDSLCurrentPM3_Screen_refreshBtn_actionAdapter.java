/*
 * Sends every action event, unchanged, to PortDSLCurrentPM3_Screen.refreshBtn_actionPerformed; the
 * private screen reference is set only in the constructor, so each instance serves exactly one
 * screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortDSLCurrentPM3_Screen_refreshBtn_actionAdapter implements ActionListener {
    private PortDSLCurrentPM3_Screen adaptee;
    PortDSLCurrentPM3_Screen_refreshBtn_actionAdapter(PortDSLCurrentPM3_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
