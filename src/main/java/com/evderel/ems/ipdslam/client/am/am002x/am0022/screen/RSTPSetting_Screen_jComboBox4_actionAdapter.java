/*
 * Holds only the screen reference given to its constructor, so every event from each component
 * this listener is registered on reaches that one screen instance.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of jComboBox4 to the jComboBox4_actionPerformed handler of RSTPSetting_Screen.
 */
class RSTPSetting_Screen_jComboBox4_actionAdapter implements ActionListener {
    private RSTPSetting_Screen adaptee;
    RSTPSetting_Screen_jComboBox4_actionAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * A null adaptee makes each event throw NullPointerException here.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox4_actionPerformed(e);
    }
}
