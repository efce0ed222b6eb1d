/*
 * Routes refresh-button action events into refreshBtn_actionPerformed of the VlanMembership
 * supplied at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANMembership_Screen_refreshBtn_actionAdapter implements ActionListener {
  private VlanMembership adaptee;
  VLANMembership_Screen_refreshBtn_actionAdapter(VlanMembership adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
