/*
 * Forwards key presses on the static VLAN commit button to VlanStaticMgmt.commitBtn_keyPressed,
 * without filtering keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_commitBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.commitBtn_keyPressed(e);
  }
}
