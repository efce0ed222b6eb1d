/*
 * Forwards Refresh button clicks to SystemTime_Screen.refreshBtn_actionPerformed; customInit hides
 * that button, and the fields are updated by the poll thread instead.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemTime_Screen_refreshBtn_actionAdapter implements ActionListener {
  private SystemTime_Screen adaptee;

  SystemTime_Screen_refreshBtn_actionAdapter(SystemTime_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
