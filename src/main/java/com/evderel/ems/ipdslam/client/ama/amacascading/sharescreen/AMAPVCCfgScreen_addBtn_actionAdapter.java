/*
 * Forwards each button action event to addBtn_actionPerformed on the PvcMgmt instance given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_addBtn_actionAdapter implements java.awt.event.ActionListener {
  PvcMgmt adaptee;

  AMAPVCCfgScreen_addBtn_actionAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
