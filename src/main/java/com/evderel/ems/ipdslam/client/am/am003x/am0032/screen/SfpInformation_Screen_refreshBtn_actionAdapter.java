/*
 * Links the Refresh button to refreshBtn_actionPerformed, which starts a new query thread; its run
 * method disables both buttons and reloads the SFP table over SNMP.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
