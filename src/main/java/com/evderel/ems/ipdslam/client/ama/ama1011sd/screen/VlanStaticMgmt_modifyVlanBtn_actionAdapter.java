/*
 * Forwards each click on the VLAN modify button to the owning VlanStaticMgmt screen's
 * modifyVlanBtn_actionPerformed handler, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticMgmt_modifyVlanBtn_actionAdapter implements ActionListener {
  private VlanStaticMgmt adaptee;

  VlanStaticMgmt_modifyVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.modifyVlanBtn_actionPerformed(e);
  }
}
