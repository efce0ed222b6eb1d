/*
 * Forwards each action event it receives, unchanged, to batchPanelOkBtn_actionPerformed on the
 * PvcMgmt instance passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_batchPanelOkBtn_actionAdapter implements ActionListener {
  PvcMgmt adaptee;
  AMAPVCCfgScreen_batchPanelOkBtn_actionAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.batchPanelOkBtn_actionPerformed(e);
  }
}
