/*
 * Sends each action event unchanged to VlanStaticMgmt.modifyVlanBtn_actionPerformed; the adapter
 * keeps no state beyond its target and performs no checks of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_modifyVlanBtn_actionAdapter implements ActionListener{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_modifyVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.modifyVlanBtn_actionPerformed(e);
  }
}
