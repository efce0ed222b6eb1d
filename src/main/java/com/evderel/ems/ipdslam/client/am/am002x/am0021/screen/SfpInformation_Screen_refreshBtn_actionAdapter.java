/*
 * Relays each action event, unchanged, to the SFP information screen's refreshBtn_actionPerformed
 * handler; the screen reference is fixed at construction and must be non-null.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SfpInformation_Screen_refreshBtn_actionAdapter implements ActionListener {
    private SfpInformation_Screen adaptee;
    SfpInformation_Screen_refreshBtn_actionAdapter(SfpInformation_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
