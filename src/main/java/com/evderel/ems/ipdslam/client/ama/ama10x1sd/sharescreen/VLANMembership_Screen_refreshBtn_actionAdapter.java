/*
 * Delegates every Refresh button action event to VlanMembership.refreshBtn_actionPerformed,
 * holding the target panel given at construction and adding no behaviour.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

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
