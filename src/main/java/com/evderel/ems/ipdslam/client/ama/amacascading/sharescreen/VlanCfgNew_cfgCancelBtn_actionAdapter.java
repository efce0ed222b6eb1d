/*
 * Routes cancel-button action events to cfgCancelBtn_actionPerformed of the VlanMgmt given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_cfgCancelBtn_actionAdapter implements ActionListener {
  VlanMgmt adaptee;
  VlanCfgNew_cfgCancelBtn_actionAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cfgCancelBtn_actionPerformed(e);
  }
}
