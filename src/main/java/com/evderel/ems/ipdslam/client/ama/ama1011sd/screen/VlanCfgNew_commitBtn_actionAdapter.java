/*
 * Forwards each action event from the button this listener is registered on straight to
 * VlanMgmt.commitBtn_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanCfgNew_commitBtn_actionAdapter implements java.awt.event.ActionListener {
  VlanMgmt adaptee;

  VlanCfgNew_commitBtn_actionAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
