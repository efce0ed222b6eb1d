/*
 * Action listener that forwards every action event it receives, unchanged, to
 * addBtn_actionPerformed on the CascadedRemoteNE_Screen instance given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class CascadedRemoteNE_Screen_addBtn_actionAdapter implements java.awt.event.ActionListener {
  private CascadedRemoteNE_Screen adaptee;

  CascadedRemoteNE_Screen_addBtn_actionAdapter(CascadedRemoteNE_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
