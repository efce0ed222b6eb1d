/*
 * Passes each action event to ProfileManagementScreen.cancelBtn_actionPerformed on the stored
 * screen, with the event unchanged, so no logic or state lives in this class.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileManagementScreen_cancelBtn_actionAdapter implements ActionListener  {
  private ProfileManagementScreen adaptee;
  ProfileManagementScreen_cancelBtn_actionAdapter(ProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
