/*
 * Forwards each commit button action event to SysTrapMgmt.commitBtn_actionPerformed. The adaptee
 * is fixed at construction and does all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_commitBtn_actionAdapter implements ActionListener {
  SysTrapMgmt adaptee;

  SysTrapCfgNew_commitBtn_actionAdapter(SysTrapMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
