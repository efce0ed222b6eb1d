/*
 * Action listener that jbInit attaches to the Commit button; it passes each click to
 * ManualVlanSetting_Screen.commitBtn_actionPerformed, which runs a commit dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_commitBtn_actionAdapter implements ActionListener {
    ManualVlanSetting_Screen adaptee;

    ManualVlanSetting_Screen_commitBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
