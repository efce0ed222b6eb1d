/*
 * Relays each key press to VlanStaticMgmt.selectOkBtn_keyPressed; key releases and typed
 * characters fall through to KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_selectOkBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanStaticMgmt adaptee;
  VlanStaticCfgNew_selectOkBtn_keyAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.selectOkBtn_keyPressed(e);
  }
}
