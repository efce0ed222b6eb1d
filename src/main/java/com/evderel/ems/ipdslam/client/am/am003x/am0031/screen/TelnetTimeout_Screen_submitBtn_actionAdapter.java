/*
 * Forwards Submit button clicks to TelnetTimeout_Screen.submitBtn_actionPerformed on the screen
 * given at construction, which sends the spinner value to the device.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TelnetTimeout_Screen_submitBtn_actionAdapter
    implements ActionListener {
  private TelnetTimeout_Screen adaptee;
  TelnetTimeout_Screen_submitBtn_actionAdapter(TelnetTimeout_Screen
                                     adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
