/*
 * Action listener that jbInit attaches to the Export button; it passes each click to
 * ManualVlanSetting_Screen.exportBtn_actionPerformed, which opens the export dialog with the grid.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_exportBtn_actionAdapter implements ActionListener {
    ManualVlanSetting_Screen adaptee;

    ManualVlanSetting_Screen_exportBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
