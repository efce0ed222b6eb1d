/*
 * Forwards action events from the cfgBtn button to PowerManagementScreen.cfgBtn_actionPerformed,
 * passing the event unchanged and holding only the screen reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PowerManagementScreen_cfgBtn_actionAdapter implements ActionListener {
  private PowerManagementScreen adaptee;
  PowerManagementScreen_cfgBtn_actionAdapter(PowerManagementScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cfgBtn_actionPerformed(e);
  }
}
