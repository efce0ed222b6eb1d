/*
 * Forwards each key press to batchPanelOkBtn_keyPressed on the PvcMgmt given at construction;
 * other key events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
