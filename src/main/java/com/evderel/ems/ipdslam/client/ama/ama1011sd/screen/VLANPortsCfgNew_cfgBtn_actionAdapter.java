/*
 * Forwards each action event from the button this listener is registered on straight to
 * VlanPortsMgmt.cfgBtn_actionPerformed, unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANPortsCfgNew_cfgBtn_actionAdapter implements ActionListener {
  VlanPortsMgmt adaptee;

  VLANPortsCfgNew_cfgBtn_actionAdapter(VlanPortsMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cfgBtn_actionPerformed(e);
  }
}
