/*
 * Forwards key presses to VlanPortsMgmt.okBtn_keyPressed; released and typed keys keep
 * KeyAdapter's empty handlers and never reach the manager.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_okBtn_keyAdapter extends KeyAdapter {
  private VlanPortsMgmt adaptee;

  VLANPortsCfgNew_okBtn_keyAdapter(VlanPortsMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.okBtn_keyPressed(e);
  }
}
