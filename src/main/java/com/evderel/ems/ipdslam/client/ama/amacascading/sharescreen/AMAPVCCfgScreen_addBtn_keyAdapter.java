/*
 * Forwards each key press on the add button to addBtn_keyPressed on the PvcMgmt instance given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_addBtn_keyAdapter extends KeyAdapter {
  private PvcMgmt adaptee;

  AMAPVCCfgScreen_addBtn_keyAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.addBtn_keyPressed(e);
  }
}
