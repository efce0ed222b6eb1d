/*
 * Forwards each action event to restoreBtn_actionPerformed on the BackupRestoreScreen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class AMA1011BackupScreen_restoreBtn_actionAdapter
    implements java.awt.event.ActionListener {
  private BackupRestoreScreen adaptee;

  AMA1011BackupScreen_restoreBtn_actionAdapter(BackupRestoreScreen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * The event passes on untouched; a null adaptee throws.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.restoreBtn_actionPerformed(e);
  }
}
