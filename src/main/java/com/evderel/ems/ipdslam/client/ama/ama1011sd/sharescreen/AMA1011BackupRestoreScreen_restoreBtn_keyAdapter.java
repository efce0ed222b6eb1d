/*
 * Sends each key press, unchanged, to restoreBtn_keyPressed on the BackupRestoreScreen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class AMA1011BackupRestoreScreen_restoreBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  private BackupRestoreScreen adaptee;

  AMA1011BackupRestoreScreen_restoreBtn_keyAdapter(BackupRestoreScreen
      adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Only presses are relayed; other key events do nothing.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.restoreBtn_keyPressed(e);
  }
}
