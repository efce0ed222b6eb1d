/*
 * Forwards each action event from the Submit button to the screen's submitBtn_actionPerformed,
 * which calls config to send a changed state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoteCPEManagement_Screen_submitBtn_actionAdapter implements ActionListener {
  private RemoteCPEManagement_Screen adaptee;
  RemoteCPEManagement_Screen_submitBtn_actionAdapter(RemoteCPEManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
