/*
 * Forwards key-press events to VlanMgmt.addVlanBtn_keyPressed; the release and typed events
 * inherited from KeyAdapter do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VlanCfgNew_addVlanBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanMgmt adaptee;

  VlanCfgNew_addVlanBtn_keyAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.addVlanBtn_keyPressed(e);
  }
}
