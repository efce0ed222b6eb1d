/*
 * Forwards refreshBtn actions to RemoteCPEManagement_Screen.refreshBtn_actionPerformed, which
 * starts a new background query thread that reads the setting again.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoteCPEManagement_Screen_refreshBtn_actionAdapter implements ActionListener {
  private RemoteCPEManagement_Screen adaptee;

  RemoteCPEManagement_Screen_refreshBtn_actionAdapter(RemoteCPEManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
