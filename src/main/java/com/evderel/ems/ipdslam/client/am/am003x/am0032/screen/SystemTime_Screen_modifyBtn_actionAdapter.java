/*
 * Forwards Modify button clicks to SystemTime_Screen.modifyBtn_actionPerformed, which copies the
 * shown date, time and offset into the dialog and opens it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemTime_Screen_modifyBtn_actionAdapter implements ActionListener {
  private SystemTime_Screen adaptee;

  SystemTime_Screen_modifyBtn_actionAdapter(SystemTime_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
