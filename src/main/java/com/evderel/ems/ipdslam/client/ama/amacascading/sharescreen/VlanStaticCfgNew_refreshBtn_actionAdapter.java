/*
 * Sends action events from the static VLAN refresh button to
 * VlanStaticMgmt.refreshBtn_actionPerformed, where the management class handles them.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_refreshBtn_actionAdapter implements ActionListener{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_refreshBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
