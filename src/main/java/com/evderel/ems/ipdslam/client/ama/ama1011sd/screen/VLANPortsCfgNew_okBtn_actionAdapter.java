/*
 * Forwards each action event from the button this listener is registered on straight to
 * VlanPortsMgmt.okBtn_actionPerformed, unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANPortsCfgNew_okBtn_actionAdapter implements  ActionListener{
  VlanPortsMgmt adaptee;

  VLANPortsCfgNew_okBtn_actionAdapter(VlanPortsMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}
