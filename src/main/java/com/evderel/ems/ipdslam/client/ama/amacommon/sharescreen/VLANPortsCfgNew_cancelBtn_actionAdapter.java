/*
 * Relays every action event into VlanPortsMgmt.cancelBtn_actionPerformed, keeping the manager
 * reference given at construction and adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANPortsCfgNew_cancelBtn_actionAdapter implements ActionListener {
  VlanPortsMgmt adaptee;

  VLANPortsCfgNew_cancelBtn_actionAdapter(VlanPortsMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
