/*
 * Forwards each key press to backupBtn_keyPressed on the BackupRestoreScreen passed to the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class AMA1011BackupRestoreScreen_backupBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  private BackupRestoreScreen adaptee;

  AMA1011BackupRestoreScreen_backupBtn_keyAdapter(BackupRestoreScreen
      adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Only presses are relayed; releases and typed keys do nothing.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.backupBtn_keyPressed(e);
  }
}
