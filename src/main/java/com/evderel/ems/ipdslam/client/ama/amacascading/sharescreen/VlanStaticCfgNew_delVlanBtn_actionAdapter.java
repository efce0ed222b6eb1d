/*
 * Sends action events from the delete-VLAN button to VlanStaticMgmt.delVlanBtn_actionPerformed,
 * where the management class handles them.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_delVlanBtn_actionAdapter implements ActionListener {
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_delVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.delVlanBtn_actionPerformed(e);
  }
}
