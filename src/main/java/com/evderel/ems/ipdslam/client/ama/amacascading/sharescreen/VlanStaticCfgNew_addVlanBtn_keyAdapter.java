/*
 * Forwards key presses on the add-VLAN button to VlanStaticMgmt.addVlanBtn_keyPressed, without
 * filtering keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_addVlanBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_addVlanBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.addVlanBtn_keyPressed(e);
  }
}
