/*
 * Passes each action event from the submit button to submitBtn_actionPerformed on the
 * ManualVlanSetting_Screen given at construction, and keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_submitBtn_actionAdapter implements java.awt.event.ActionListener {
    ManualVlanSetting_Screen adaptee;

    ManualVlanSetting_Screen_submitBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
