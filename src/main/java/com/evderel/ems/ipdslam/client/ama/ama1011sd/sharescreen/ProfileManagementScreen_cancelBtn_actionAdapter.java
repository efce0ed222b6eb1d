/*
 * Forwards every action event it receives to ProfileManagementScreen.cancelBtn_actionPerformed, so
 * the screen handles cancel without implementing ActionListener itself.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileManagementScreen_cancelBtn_actionAdapter implements ActionListener {
  private ProfileManagementScreen adaptee;

  ProfileManagementScreen_cancelBtn_actionAdapter(ProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
