/*
 * Action listener for the panel's Reset NE button; each click is passed to
 * ResetNE_Screen.jButton1_actionPerformed, which opens the reset dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetNE_Screen_jButton1_actionAdapter implements ActionListener {
  private ResetNE_Screen adaptee;
  ResetNE_Screen_jButton1_actionAdapter(ResetNE_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
