/*
 * Sends action events from the configuration OK button to VlanStaticMgmt.cfgOkBtn_actionPerformed,
 * where the management class handles them.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_cfgOkBtn_actionAdapter implements ActionListener{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_cfgOkBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cfgOkBtn_actionPerformed(e);
  }
}
