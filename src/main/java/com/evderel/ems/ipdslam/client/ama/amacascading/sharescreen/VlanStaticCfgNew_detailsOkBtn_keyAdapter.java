/*
 * Forwards key presses on the details OK button to VlanStaticMgmt.detailsOkBtn_keyPressed, without
 * filtering keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_detailsOkBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_detailsOkBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.detailsOkBtn_keyPressed(e);
  }
}
