/*
 * Relays every action event into VlanPortsMgmt.commitBtn_actionPerformed, keeping the manager
 * reference given at construction and adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANPortsCfgNew_commitBtn_actionAdapter implements ActionListener {
  VlanPortsMgmt adaptee;

  VLANPortsCfgNew_commitBtn_actionAdapter(VlanPortsMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
