/*
 * Forwards key presses on the configuration cancel button to
 * VlanStaticMgmt.cfgCancelBtn_keyPressed, with no filtering of keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_cfgCancelBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_cfgCancelBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.cfgCancelBtn_keyPressed(e);
  }
}
