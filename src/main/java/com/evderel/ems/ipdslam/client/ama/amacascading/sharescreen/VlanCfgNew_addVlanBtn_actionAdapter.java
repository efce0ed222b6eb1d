/*
 * Routes add-VLAN button action events to addVlanBtn_actionPerformed of the VlanMgmt given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_addVlanBtn_actionAdapter implements ActionListener {
  VlanMgmt adaptee;
  VlanCfgNew_addVlanBtn_actionAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addVlanBtn_actionPerformed(e);
  }
}
