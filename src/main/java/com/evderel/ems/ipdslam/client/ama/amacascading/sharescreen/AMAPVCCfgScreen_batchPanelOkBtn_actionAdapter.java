/*
 * Forwards each action event of the batch panel OK button to batchPanelOkBtn_actionPerformed on
 * the given PvcMgmt.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_batchPanelOkBtn_actionAdapter implements java.awt.event.ActionListener {
  PvcMgmt adaptee;

  AMAPVCCfgScreen_batchPanelOkBtn_actionAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.batchPanelOkBtn_actionPerformed(e);
  }
}
