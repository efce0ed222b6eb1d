/*
 * Forwards key presses on the modify-VLAN button to VlanStaticMgmt.modifyVlanBtn_keyPressed, with
 * no filtering of keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_modifyVlanBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_modifyVlanBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.modifyVlanBtn_keyPressed(e);
  }
}
