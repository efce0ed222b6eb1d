/*
 * Hands every action event it receives, unchanged, to addBtn_actionPerformed on the
 * CascadedRemoteNE_Screen passed to its constructor, and keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
