/*
 * Forwards each action event to refreshBtn_actionPerformed on the VLANMembership_Screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANMembership_Screen_refreshBtn_actionAdapter implements ActionListener {
  private VLANMembership_Screen adaptee;
  VLANMembership_Screen_refreshBtn_actionAdapter(VLANMembership_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // The event object is handed on unchanged to the screen's handler.
    adaptee.refreshBtn_actionPerformed(e);
  }
}
