/*
 * Forwards each action event from the button this listener is registered on straight to
 * VlanPortsMgmt.commitBtn_actionPerformed, without filtering.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
