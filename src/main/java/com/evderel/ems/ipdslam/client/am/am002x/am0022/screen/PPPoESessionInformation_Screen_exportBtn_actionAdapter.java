/*
 * Forwards Export button clicks to exportBtn_actionPerformed on the screen passed to its
 * constructor; jbInit registers it on the Export button.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * PPPoESessionInformation_Screen_exportBtn_actionAdapter
 *
 */
class PPPoESessionInformation_Screen_exportBtn_actionAdapter implements ActionListener {
  
    private PPPoESessionInformation_Screen adaptee;
    PPPoESessionInformation_Screen_exportBtn_actionAdapter(PPPoESessionInformation_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
