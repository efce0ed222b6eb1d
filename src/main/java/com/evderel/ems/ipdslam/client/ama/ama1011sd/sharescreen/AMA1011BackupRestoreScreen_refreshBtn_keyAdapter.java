/*
 * Forwards each key press to refreshBtn_keyPressed on the stored BackupRestoreScreen, so one
 * screen gets both action and key input.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class AMA1011BackupRestoreScreen_refreshBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  private BackupRestoreScreen adaptee;

  AMA1011BackupRestoreScreen_refreshBtn_keyAdapter(BackupRestoreScreen
      adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Releases and typed keys are not passed on.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
