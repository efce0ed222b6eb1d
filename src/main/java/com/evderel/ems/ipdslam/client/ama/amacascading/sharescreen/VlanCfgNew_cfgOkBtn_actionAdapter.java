/*
 * Routes OK-button action events to cfgOkBtn_actionPerformed of the VlanMgmt instance given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_cfgOkBtn_actionAdapter implements ActionListener {
  VlanMgmt adaptee;

  VlanCfgNew_cfgOkBtn_actionAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cfgOkBtn_actionPerformed(e);
  }
}
