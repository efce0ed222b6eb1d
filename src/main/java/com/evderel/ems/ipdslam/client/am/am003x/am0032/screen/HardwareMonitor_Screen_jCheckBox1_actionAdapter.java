/*
 * Relays every action event of jCheckBox1 to HardwareMonitor_Screen.jCheckBox1_actionPerformed;
 * the listener keeps nothing but the screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HardwareMonitor_Screen_jCheckBox1_actionAdapter implements ActionListener {
    private HardwareMonitor_Screen adaptee;

    HardwareMonitor_Screen_jCheckBox1_actionAdapter(HardwareMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox1_actionPerformed(e);
    }
}
