/*
 * Passes key presses to cfgCancelBtn_keyPressed on the wrapped VlanMgmt; key releases fall to the
 * empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_cfgCancelBtn_keyAdapter extends KeyAdapter {
  private VlanMgmt adaptee;
  VlanCfgNew_cfgCancelBtn_keyAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.cfgCancelBtn_keyPressed(e);
  }
}
