/*
 * Sends action events from the details button to VlanStaticMgmt.detailsBtn_actionPerformed, where
 * the management class handles them.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_detailsBtn_actionAdapter implements ActionListener{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_detailsBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.detailsBtn_actionPerformed(e);
  }
}
