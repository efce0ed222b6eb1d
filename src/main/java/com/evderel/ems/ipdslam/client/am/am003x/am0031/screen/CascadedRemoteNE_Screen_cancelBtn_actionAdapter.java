/*
 * Action listener that hands each received event straight to cancelBtn_actionPerformed of the
 * CascadedRemoteNE_Screen stored at construction, doing nothing else itself.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class CascadedRemoteNE_Screen_cancelBtn_actionAdapter implements
    java.awt.event.ActionListener {
  private CascadedRemoteNE_Screen adaptee;

  CascadedRemoteNE_Screen_cancelBtn_actionAdapter(CascadedRemoteNE_Screen
                                           adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
