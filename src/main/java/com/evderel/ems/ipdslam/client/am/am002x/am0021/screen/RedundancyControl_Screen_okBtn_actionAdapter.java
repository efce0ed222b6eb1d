/*
 * Passes every action event on the redundancy screen's OK button to okBtn_actionPerformed, which
 * sends the configuration set request.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RedundancyControl_Screen_okBtn_actionAdapter implements ActionListener {
  private RedundancyControl_Screen adaptee;
  RedundancyControl_Screen_okBtn_actionAdapter(RedundancyControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}
