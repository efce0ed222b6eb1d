/*
 * Forwards submit button action events to the submitBtn_actionPerformed method of the
 * HardwareMonitor_Screen passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
