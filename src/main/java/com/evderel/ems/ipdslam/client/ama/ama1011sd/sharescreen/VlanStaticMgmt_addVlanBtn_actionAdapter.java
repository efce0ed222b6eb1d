/*
 * Sends each action event to VlanStaticMgmt.addVlanBtn_actionPerformed, the same target used by
 * VlanStaticCfgNew_addVlanBtn_actionAdapter, but this adapter holds its reference privately.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class VlanStaticMgmt_addVlanBtn_actionAdapter implements java.awt.event.ActionListener {
  private VlanStaticMgmt adaptee;
  VlanStaticMgmt_addVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.addVlanBtn_actionPerformed(e);
  }
}
