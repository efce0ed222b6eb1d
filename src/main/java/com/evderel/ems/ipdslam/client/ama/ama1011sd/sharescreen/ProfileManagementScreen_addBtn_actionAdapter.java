/*
 * Forwards every action event it receives to ProfileManagementScreen.addBtn_actionPerformed, so
 * the screen handles the add action without implementing ActionListener itself.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileManagementScreen_addBtn_actionAdapter implements ActionListener {
  private ProfileManagementScreen adaptee;

  ProfileManagementScreen_addBtn_actionAdapter(ProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
