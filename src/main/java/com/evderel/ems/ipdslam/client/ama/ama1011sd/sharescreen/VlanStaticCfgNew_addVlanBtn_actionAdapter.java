/*
 * Relays every action event from the component it is registered on to
 * VlanStaticMgmt.addVlanBtn_actionPerformed, passing the event object through unchanged and
 * keeping no state besides the target reference.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_addVlanBtn_actionAdapter implements ActionListener{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_addVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.addVlanBtn_actionPerformed(e);
  }
}
