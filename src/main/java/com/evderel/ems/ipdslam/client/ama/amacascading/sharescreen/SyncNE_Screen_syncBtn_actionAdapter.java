/*
 * Forwards each Sync NE button action to SyncNE_Screen.syncBtn_actionPerformed, which disables the
 * button and starts the rediscovery and progress threads.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SyncNE_Screen_syncBtn_actionAdapter implements ActionListener {
  private SyncNE_Screen adaptee;
  SyncNE_Screen_syncBtn_actionAdapter(SyncNE_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.syncBtn_actionPerformed(e);
  }
}
