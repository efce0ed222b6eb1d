/*
 * Relays each action event, unchanged, to deleteBtn_actionPerformed on the BackupRestoreScreen
 * held from construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class AMA1011BackupScreen_deleteBtn_actionAdapter
    implements java.awt.event.ActionListener {
  private BackupRestoreScreen adaptee;

  AMA1011BackupScreen_deleteBtn_actionAdapter(BackupRestoreScreen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Throws NullPointerException if the adaptee was null.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.deleteBtn_actionPerformed(e);
  }
}
