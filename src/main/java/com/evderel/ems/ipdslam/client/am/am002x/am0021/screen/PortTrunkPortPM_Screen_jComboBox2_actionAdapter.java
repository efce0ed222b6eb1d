/*
 * Passes each action event fired by the jComboBox2 component to
 * PortTrunkPortPM_Screen.jComboBox2_actionPerformed unchanged, leaving every reaction to the
 * screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortTrunkPortPM_Screen_jComboBox2_actionAdapter implements ActionListener{
    PortTrunkPortPM_Screen adaptee;

    PortTrunkPortPM_Screen_jComboBox2_actionAdapter(PortTrunkPortPM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox2_actionPerformed(e);
    }
}
