/*
 * Sends action events to the shared VlanStaticMgmt.portSelectedBtn_actionPerformed, the same
 * method used by the forbidden and static adapters, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_untaggedBtn_actionAdapter implements ActionListener{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_untaggedBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.portSelectedBtn_actionPerformed(e);
  }
}
