/*
 * Routes delete-VLAN button action events to delVlanBtn_actionPerformed of the VlanMgmt given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_delVlanBtn_actionAdapter implements ActionListener {
  VlanMgmt adaptee;
  VlanCfgNew_delVlanBtn_actionAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.delVlanBtn_actionPerformed(e);
  }
}
