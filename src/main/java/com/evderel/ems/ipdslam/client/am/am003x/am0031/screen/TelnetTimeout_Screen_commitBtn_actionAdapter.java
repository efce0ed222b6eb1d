/*
 * Forwards Commit button clicks to TelnetTimeout_Screen.commitBtn_actionPerformed on the screen
 * given at construction, its only state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TelnetTimeout_Screen_commitBtn_actionAdapter
    implements ActionListener {
  private TelnetTimeout_Screen adaptee;
  TelnetTimeout_Screen_commitBtn_actionAdapter(TelnetTimeout_Screen
                                     adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
