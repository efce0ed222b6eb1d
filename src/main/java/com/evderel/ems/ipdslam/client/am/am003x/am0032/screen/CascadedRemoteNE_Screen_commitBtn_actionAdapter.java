/*
 * Forwards each action event, unchanged, to commitBtn_actionPerformed on the
 * CascadedRemoteNE_Screen fixed at construction; the screen reference is its only state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class CascadedRemoteNE_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
  private CascadedRemoteNE_Screen adaptee;

  CascadedRemoteNE_Screen_commitBtn_actionAdapter(CascadedRemoteNE_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
