/*
 * Passes each action event from the close button to closeBtn_actionPerformed on the VlanMembership
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANMembership_Screen_closeBtn_actionAdapter implements ActionListener {
  private VlanMembership adaptee;
  VLANMembership_Screen_closeBtn_actionAdapter(VlanMembership adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.closeBtn_actionPerformed(e);
  }
}
