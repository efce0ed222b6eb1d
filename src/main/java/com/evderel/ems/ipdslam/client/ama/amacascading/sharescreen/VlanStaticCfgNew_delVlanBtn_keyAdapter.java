/*
 * Forwards key presses on the delete-VLAN button to VlanStaticMgmt.delVlanBtn_keyPressed, with no
 * filtering of keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_delVlanBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_delVlanBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.delVlanBtn_keyPressed(e);
  }
}
