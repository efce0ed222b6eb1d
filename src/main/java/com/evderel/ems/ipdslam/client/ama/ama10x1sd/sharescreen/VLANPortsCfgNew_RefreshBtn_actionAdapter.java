/*
 * Delegates every Refresh button action event to VlanPortsMgmt.RefreshBtn_actionPerformed, holding
 * the target given at construction and adding no behaviour of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANPortsCfgNew_RefreshBtn_actionAdapter implements ActionListener {
  VlanPortsMgmt adaptee;

  VLANPortsCfgNew_RefreshBtn_actionAdapter(VlanPortsMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.RefreshBtn_actionPerformed(e);
  }
}
