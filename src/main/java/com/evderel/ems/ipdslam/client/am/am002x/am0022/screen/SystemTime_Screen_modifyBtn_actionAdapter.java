/*
 * Forwards Modify clicks to SystemTime_Screen.modifyBtn_actionPerformed, which copies the
 * displayed values into the dialog and opens it modally.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemTime_Screen_modifyBtn_actionAdapter implements ActionListener{
  private SystemTime_Screen adaptee;
  SystemTime_Screen_modifyBtn_actionAdapter(SystemTime_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
