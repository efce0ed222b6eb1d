/*
 * Hands each action event it receives straight to the screen's exportBtn_actionPerformed method,
 * so the handling logic lives in PortDSLHistoryPM_Screen, not here.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortDSLHistoryPM_Screen_exportBtn_actionAdapter implements ActionListener {
    PortDSLHistoryPM_Screen adaptee;

    PortDSLHistoryPM_Screen_exportBtn_actionAdapter(PortDSLHistoryPM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
