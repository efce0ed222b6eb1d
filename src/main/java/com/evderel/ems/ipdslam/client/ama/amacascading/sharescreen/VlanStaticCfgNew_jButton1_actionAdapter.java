/*
 * Sends action events from jButton1 of the static VLAN screen to
 * VlanStaticMgmt.jButton1_actionPerformed, where the management class handles them.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_jButton1_actionAdapter implements ActionListener{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_jButton1_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
