/*
 * Sends every submit button action event to HardwareMonitor_Screen.submitBtn_actionPerformed; the
 * only state held is the screen reference set by the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HardwareMonitor_Screen_submitBtn_actionAdapter implements ActionListener {
    private HardwareMonitor_Screen adaptee;

    HardwareMonitor_Screen_submitBtn_actionAdapter(HardwareMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
