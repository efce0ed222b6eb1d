/*
 * Forwards each key press on the batch panel cancel button to batchPanelCancelBtn_keyPressed on
 * the given PvcMgmt.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_batchPanelCancelBtn_keyAdapter extends KeyAdapter {
  private PvcMgmt adaptee;

  AMAPVCCfgScreen_batchPanelCancelBtn_keyAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.batchPanelCancelBtn_keyPressed(e);
  }
}
