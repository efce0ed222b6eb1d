/*
 * Routes commit-button action events to commitBtn_actionPerformed of the VlanMgmt instance given
 * at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_commitBtn_actionAdapter implements ActionListener {
  VlanMgmt adaptee;
  VlanCfgNew_commitBtn_actionAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
