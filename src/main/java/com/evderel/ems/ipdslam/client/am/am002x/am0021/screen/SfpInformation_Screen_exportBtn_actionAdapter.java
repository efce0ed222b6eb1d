/*
 * Registered on the Export button in SfpInformation_Screen.jbInit, forwarding each of its action
 * events to the screen's exportBtn_actionPerformed, which opens the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SfpInformation_Screen_exportBtn_actionAdapter implements ActionListener {
    private SfpInformation_Screen adaptee;

    SfpInformation_Screen_exportBtn_actionAdapter(SfpInformation_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
