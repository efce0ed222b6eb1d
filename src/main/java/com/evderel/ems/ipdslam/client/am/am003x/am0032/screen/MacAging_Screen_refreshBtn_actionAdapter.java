/*
 * Forwards Refresh button clicks to the screen, which starts a new background query of the aging
 * time value.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  class MacAging_Screen_refreshBtn_actionAdapter implements ActionListener {
  private MacAging_Screen adaptee;

  MacAging_Screen_refreshBtn_actionAdapter(MacAging_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
