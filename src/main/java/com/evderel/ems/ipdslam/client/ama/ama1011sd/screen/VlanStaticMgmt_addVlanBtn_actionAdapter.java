/*
 * Forwards each click on the VLAN add button to the owning VlanStaticMgmt screen's
 * addVlanBtn_actionPerformed handler, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticMgmt_addVlanBtn_actionAdapter implements ActionListener {
  private VlanStaticMgmt adaptee;

  VlanStaticMgmt_addVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.addVlanBtn_actionPerformed(e);
  }
}
