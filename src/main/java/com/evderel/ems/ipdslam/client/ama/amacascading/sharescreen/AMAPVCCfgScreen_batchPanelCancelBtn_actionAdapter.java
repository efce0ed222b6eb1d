/*
 * Forwards each action event of the batch panel cancel button to
 * batchPanelCancelBtn_actionPerformed on the given PvcMgmt.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_batchPanelCancelBtn_actionAdapter implements java.awt.event.ActionListener {
  PvcMgmt adaptee;

  AMAPVCCfgScreen_batchPanelCancelBtn_actionAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.batchPanelCancelBtn_actionPerformed(e);
  }
}
