/*
 * Relays each action event, unchanged, to jRadioButton1_actionPerformed of the RSTPSetting_Screen
 * stored in its private field when the adapter is constructed.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTPSetting_Screen_jRadioButton1_actionAdapter implements ActionListener {
    private RSTPSetting_Screen adaptee;

    RSTPSetting_Screen_jRadioButton1_actionAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButton1_actionPerformed(e);
    }
}
