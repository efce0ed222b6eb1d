/*
 * Forwards submitBtn actions to RemoteCPEManagement_Screen.submitBtn_actionPerformed, which calls
 * config to write the selection when it differs from the last read.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
