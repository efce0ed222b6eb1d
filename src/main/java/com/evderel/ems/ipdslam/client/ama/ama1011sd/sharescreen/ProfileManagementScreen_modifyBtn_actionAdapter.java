/*
 * Forwards every action event it receives to ProfileManagementScreen.modifyBtn_actionPerformed, so
 * the screen handles modify without implementing ActionListener itself.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileManagementScreen_modifyBtn_actionAdapter implements ActionListener {
  private ProfileManagementScreen adaptee;

  ProfileManagementScreen_modifyBtn_actionAdapter(ProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
