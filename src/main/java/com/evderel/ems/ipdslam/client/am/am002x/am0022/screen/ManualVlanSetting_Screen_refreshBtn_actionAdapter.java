/*
 * Forwards the Refresh button's action events to refreshBtn_actionPerformed on the screen it was
 * built with; jbInit attaches one instance to refreshBtn.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_refreshBtn_actionAdapter implements ActionListener {
  ManualVlanSetting_Screen adaptee;

  ManualVlanSetting_Screen_refreshBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
