/*
 * Hands every ActionEvent it receives, unchanged, to jButton4_actionPerformed on the
 * SyncNEProfile_Screen given at construction, so that screen owns the handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SyncNEProfile_Screen_jButton4_actionAdapter
    implements ActionListener {
  private SyncNEProfile_Screen adaptee;
  SyncNEProfile_Screen_jButton4_actionAdapter(
      SyncNEProfile_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton4_actionPerformed(e);
  }
}
