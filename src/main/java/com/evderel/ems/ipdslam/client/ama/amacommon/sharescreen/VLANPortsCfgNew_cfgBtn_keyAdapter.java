/*
 * Forwards key presses to VlanPortsMgmt.cfgBtn_keyPressed; released and typed keys keep
 * KeyAdapter's empty handlers and never reach the manager.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_cfgBtn_keyAdapter extends KeyAdapter {
  private VlanPortsMgmt adaptee;

  VLANPortsCfgNew_cfgBtn_keyAdapter(VlanPortsMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.cfgBtn_keyPressed(e);
  }
}
