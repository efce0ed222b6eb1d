/*
 * Forwards Refresh clicks to SystemTime_Screen.refreshBtn_actionPerformed. The screen hides this
 * button in customInit().
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemTime_Screen_refreshBtn_actionAdapter implements ActionListener{
  private SystemTime_Screen adaptee;
  SystemTime_Screen_refreshBtn_actionAdapter(SystemTime_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
