/*
 * Forwards each action event it receives, unchanged, to batchPanelCancelBtn_actionPerformed on the
 * PvcMgmt instance passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_batchPanelCancelBtn_actionAdapter implements ActionListener {
  PvcMgmt adaptee;
  AMAPVCCfgScreen_batchPanelCancelBtn_actionAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.batchPanelCancelBtn_actionPerformed(e);
  }
}
