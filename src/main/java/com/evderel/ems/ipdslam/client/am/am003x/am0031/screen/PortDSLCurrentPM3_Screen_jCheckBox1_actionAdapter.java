/*
 * Forwards each action event to PortDSLCurrentPM3_Screen.jCheckBox1_actionPerformed; the private
 * screen reference comes only from the constructor and has no setter, so the target never changes.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortDSLCurrentPM3_Screen_jCheckBox1_actionAdapter implements ActionListener {
    private PortDSLCurrentPM3_Screen adaptee;
    PortDSLCurrentPM3_Screen_jCheckBox1_actionAdapter(PortDSLCurrentPM3_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox1_actionPerformed(e);
    }
}
