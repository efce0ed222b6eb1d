/*
 * Relays each action event to refreshBtn_actionPerformed on the BackupRestoreScreen it was built
 * with, adding no handling of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class AMA1011BackupRestoreScreen_refreshBtn_actionAdapter
    implements java.awt.event.ActionListener {
  private BackupRestoreScreen adaptee;

  AMA1011BackupRestoreScreen_refreshBtn_actionAdapter(BackupRestoreScreen
      adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * A null adaptee causes NullPointerException here.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
