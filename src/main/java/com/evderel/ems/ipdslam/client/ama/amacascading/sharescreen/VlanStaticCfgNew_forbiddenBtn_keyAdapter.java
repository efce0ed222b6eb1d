/*
 * Forwards key presses on the forbidden button to VlanStaticMgmt.forbiddenBtn_keyPressed, with no
 * filtering of keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_forbiddenBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_forbiddenBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.forbiddenBtn_keyPressed(e);
  }
}
