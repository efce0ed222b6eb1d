/*
 * Routes details-button action events to detailsBtn_actionPerformed of the VlanMgmt instance given
 * at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_detailsBtn_actionAdapter implements ActionListener {
  VlanMgmt adaptee;
  VlanCfgNew_detailsBtn_actionAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.detailsBtn_actionPerformed(e);
  }
}
