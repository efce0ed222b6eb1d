/*
 * Passes each action event to backupBtn_actionPerformed on the BackupRestoreScreen supplied to the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class AMA1011BackupScreen_backupBtn_actionAdapter
    implements java.awt.event.ActionListener {
  private BackupRestoreScreen adaptee;

  AMA1011BackupScreen_backupBtn_actionAdapter(BackupRestoreScreen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Runs on whatever thread fires the event; a null adaptee throws.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.backupBtn_actionPerformed(e);
  }
}
