/*
 * Action listener that forwards each event it receives to exportBtn_actionPerformed on the
 * CascadedRemoteNE_Screen passed to its constructor, adding no logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class CascadedRemoteNE_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
  private CascadedRemoteNE_Screen adaptee;

  CascadedRemoteNE_Screen_exportBtn_actionAdapter(CascadedRemoteNE_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn_actionPerformed(e);
  }
}
