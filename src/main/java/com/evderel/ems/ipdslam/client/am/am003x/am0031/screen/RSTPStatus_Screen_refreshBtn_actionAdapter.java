/*
 * Forwards each action event from the refreshBtn of RSTPStatus_Screen to that screen's
 * refreshBtn_actionPerformed, so the screen holds all of the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTPStatus_Screen_refreshBtn_actionAdapter implements ActionListener {
  private RSTPStatus_Screen adaptee;

  RSTPStatus_Screen_refreshBtn_actionAdapter(RSTPStatus_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
