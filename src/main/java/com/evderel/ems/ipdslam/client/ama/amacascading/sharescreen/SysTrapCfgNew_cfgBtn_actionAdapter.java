/*
 * Forwards each cfgBtn action event to SysTrapMgmt.cfgBtn_actionPerformed. The adaptee is fixed at
 * construction and holds all the logic.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_cfgBtn_actionAdapter implements ActionListener {
  SysTrapMgmt adaptee;

  SysTrapCfgNew_cfgBtn_actionAdapter(SysTrapMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cfgBtn_actionPerformed(e);
  }
}
