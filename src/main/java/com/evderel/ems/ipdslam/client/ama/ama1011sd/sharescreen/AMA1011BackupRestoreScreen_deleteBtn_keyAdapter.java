/*
 * Passes each key press, unchanged, to deleteBtn_keyPressed on the BackupRestoreScreen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class AMA1011BackupRestoreScreen_deleteBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  private BackupRestoreScreen adaptee;

  AMA1011BackupRestoreScreen_deleteBtn_keyAdapter(BackupRestoreScreen
      adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Releases and typed keys keep KeyAdapter's empty behaviour.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.deleteBtn_keyPressed(e);
  }
}
