/*
 * Passes every action event it receives straight to RefreshBtn_actionPerformed on the
 * VlanPortsMgmt given at construction, adding no handling of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class VLANPortsCfgNew_RefreshBtn_actionAdapter implements java.awt.event.ActionListener {
  VlanPortsMgmt adaptee;

  VLANPortsCfgNew_RefreshBtn_actionAdapter(VlanPortsMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.RefreshBtn_actionPerformed(e);
  }
}
