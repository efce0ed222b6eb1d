/*
 * Passes key presses to addVlanBtn_keyPressed on the wrapped VlanMgmt; key releases fall to the
 * empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_addVlanBtn_keyAdapter extends KeyAdapter {
  private VlanMgmt adaptee;
  VlanCfgNew_addVlanBtn_keyAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.addVlanBtn_keyPressed(e);
  }
}
