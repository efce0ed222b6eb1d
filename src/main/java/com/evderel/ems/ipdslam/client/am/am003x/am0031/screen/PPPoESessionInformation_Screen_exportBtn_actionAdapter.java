/*
 * Forwards Export button clicks to the screen's exportBtn_actionPerformed. jbInit registers one on
 * exportBtn, and it keeps a reference to that screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PPPoESessionInformation_Screen_exportBtn_actionAdapter implements ActionListener {
  private PPPoESessionInformation_Screen adaptee;
  PPPoESessionInformation_Screen_exportBtn_actionAdapter(PPPoESessionInformation_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn_actionPerformed(e);
  }
}
