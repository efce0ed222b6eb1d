/*
 * Passes each action event it receives, unchanged, to jRadioButton5_actionPerformed on the
 * VCtoVLAN_Screen given at construction. The handling itself lives in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: VCtoVLAN_Screen_jRadioButton5_actionAdapter</p>
 */
class VCtoVLAN_Screen_jRadioButton5_actionAdapter implements ActionListener {

    private VCtoVLAN_Screen adaptee;
    VCtoVLAN_Screen_jRadioButton5_actionAdapter(VCtoVLAN_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButton5_actionPerformed(e);
    }
}
