/*
 * Forwards clicks on the Sync NE button to syncBtn_actionPerformed on the SyncNE_Screen that
 * registers it in jbInit.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
