/*
 * Relays each key press to VlanStaticMgmt.staticBtn_keyPressed, its own target, while this
 * button's action events go to the shared port-selection handler.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_staticBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_staticBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.staticBtn_keyPressed(e);
  }
}
