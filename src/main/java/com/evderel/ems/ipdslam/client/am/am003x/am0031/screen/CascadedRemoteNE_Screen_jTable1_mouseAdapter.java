/*
 * Mouse adapter that reacts only to clicks, passing each click event to jTable1_mouseClicked on
 * the CascadedRemoteNE_Screen it was built with.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseEvent;

class CascadedRemoteNE_Screen_jTable1_mouseAdapter
    extends java.awt.event.MouseAdapter {
  private CascadedRemoteNE_Screen adaptee;

  CascadedRemoteNE_Screen_jTable1_mouseAdapter(CascadedRemoteNE_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
