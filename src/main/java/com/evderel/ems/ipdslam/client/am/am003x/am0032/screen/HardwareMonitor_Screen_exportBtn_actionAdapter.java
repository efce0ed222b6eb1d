/*
 * Routes each action event of the export button to
 * HardwareMonitor_Screen.exportBtn_actionPerformed; the listener holds only the screen reference
 * passed at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HardwareMonitor_Screen_exportBtn_actionAdapter implements ActionListener {
    private HardwareMonitor_Screen adaptee;

    HardwareMonitor_Screen_exportBtn_actionAdapter(HardwareMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
