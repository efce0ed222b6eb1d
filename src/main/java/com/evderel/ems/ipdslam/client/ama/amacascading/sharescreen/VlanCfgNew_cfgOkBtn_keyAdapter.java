/*
 * Passes key presses to cfgOkBtn_keyPressed on the wrapped VlanMgmt; key releases fall to the
 * empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_cfgOkBtn_keyAdapter extends KeyAdapter {
  private VlanMgmt adaptee;
  VlanCfgNew_cfgOkBtn_keyAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.cfgOkBtn_keyPressed(e);
  }
}
