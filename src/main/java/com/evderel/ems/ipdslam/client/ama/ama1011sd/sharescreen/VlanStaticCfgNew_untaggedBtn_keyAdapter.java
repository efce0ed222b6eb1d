/*
 * Relays each key press to VlanStaticMgmt.untaggedBtn_keyPressed, a separate target, while only
 * this button's action events go to the shared handler.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_untaggedBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_untaggedBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.untaggedBtn_keyPressed(e);
  }
}
