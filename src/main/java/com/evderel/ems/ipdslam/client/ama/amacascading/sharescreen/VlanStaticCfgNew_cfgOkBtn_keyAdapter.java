/*
 * Forwards key presses on the configuration OK button to VlanStaticMgmt.cfgOkBtn_keyPressed, with
 * no filtering of keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_cfgOkBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_cfgOkBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.cfgOkBtn_keyPressed(e);
  }
}
