/*
 * Forwards each action event it receives, unchanged, to addBtn_actionPerformed on the PvcMgmt
 * instance passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_addBtn_actionAdapter implements ActionListener {
  PvcMgmt adaptee;
  AMAPVCCfgScreen_addBtn_actionAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
