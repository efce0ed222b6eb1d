/*
 * Forwards each action event from the button this listener is registered on straight to
 * VlanMgmt.addVlanBtn_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanCfgNew_addVlanBtn_actionAdapter implements java.awt.event.ActionListener {
  VlanMgmt adaptee;

  VlanCfgNew_addVlanBtn_actionAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addVlanBtn_actionPerformed(e);
  }
}
