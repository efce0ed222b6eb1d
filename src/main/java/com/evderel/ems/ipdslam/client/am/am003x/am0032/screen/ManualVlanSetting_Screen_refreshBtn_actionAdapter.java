/*
 * Relays every action event it receives to refreshBtn_actionPerformed on the
 * ManualVlanSetting_Screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_refreshBtn_actionAdapter implements ActionListener{
    ManualVlanSetting_Screen adaptee;
    ManualVlanSetting_Screen_refreshBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      // A direct call, so the delivering thread waits until the screen's handler returns.
      adaptee.refreshBtn_actionPerformed(e);
    }
}
