/*
 * Calls syncBtn_actionPerformed on the given SyncNE_Screen for each action event;
 * SyncNE_Screen.jbInit attaches it to syncBtn.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SyncNE_Screen_syncBtn_actionAdapter
    implements ActionListener {
  private SyncNE_Screen adaptee;
  SyncNE_Screen_syncBtn_actionAdapter(SyncNE_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.syncBtn_actionPerformed(e);
  }
}
