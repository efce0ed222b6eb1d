/*
 * Forwards Cancel button clicks to SystemTime_Screen.cancelBtn_actionPerformed, which hides the
 * time dialog without sending anything.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemTime_Screen_cancelBtn_actionAdapter implements ActionListener {
  private SystemTime_Screen adaptee;

  SystemTime_Screen_cancelBtn_actionAdapter(SystemTime_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
