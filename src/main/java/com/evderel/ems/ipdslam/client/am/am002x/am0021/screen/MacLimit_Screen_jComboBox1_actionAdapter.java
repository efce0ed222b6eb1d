/*
 * Action listener that passes each action event from the combo box to
 * MacLimit_Screen.jComboBox1_actionPerformed, so all selection handling stays inside the screen
 * class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacLimit_Screen_jComboBox1_actionAdapter implements ActionListener {
    private MacLimit_Screen adaptee;

    MacLimit_Screen_jComboBox1_actionAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}
