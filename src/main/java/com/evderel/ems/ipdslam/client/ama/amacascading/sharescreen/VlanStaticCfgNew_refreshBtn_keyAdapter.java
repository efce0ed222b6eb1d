/*
 * Forwards key presses on the static VLAN refresh button to VlanStaticMgmt.refreshBtn_keyPressed,
 * without filtering keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_refreshBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
