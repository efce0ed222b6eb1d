/*
 * Forwards each key press on the batch panel OK button to batchPanelOkBtn_keyPressed on the given
 * PvcMgmt.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_batchPanelOkBtn_keyAdapter extends KeyAdapter {
  private PvcMgmt adaptee;

  AMAPVCCfgScreen_batchPanelOkBtn_keyAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.batchPanelOkBtn_keyPressed(e);
  }
}
