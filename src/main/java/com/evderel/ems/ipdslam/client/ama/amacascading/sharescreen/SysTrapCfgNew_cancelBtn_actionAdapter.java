/*
 * Forwards each cancel button action event to SysTrapMgmt.cancelBtn_actionPerformed. The adaptee
 * is fixed at construction and does all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_cancelBtn_actionAdapter implements ActionListener {
  SysTrapMgmt adaptee;

  SysTrapCfgNew_cancelBtn_actionAdapter(SysTrapMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
