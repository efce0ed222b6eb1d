/*
 * Forwards key presses to ProfileManagementScreen.addBtn_keyPressed; typed and released events
 * keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ProfileManagementScreen_addBtn_keyAdapter extends KeyAdapter {
  private ProfileManagementScreen adaptee;

  ProfileManagementScreen_addBtn_keyAdapter(ProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.addBtn_keyPressed(e);
  }
}
