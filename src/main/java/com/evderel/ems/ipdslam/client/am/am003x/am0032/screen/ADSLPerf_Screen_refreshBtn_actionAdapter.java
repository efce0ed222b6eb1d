/*
 * Forwards each action event to refreshBtn_actionPerformed on a PortDSLCurrentPM2_Screen, which is
 * the only type the constructor accepts and the field holds.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLPerf_Screen_refreshBtn_actionAdapter implements ActionListener{
    private PortDSLCurrentPM2_Screen adaptee;
    ADSLPerf_Screen_refreshBtn_actionAdapter(PortDSLCurrentPM2_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
