/*
 * Relays each key-press event to cancelBtn_keyPressed on the held VlanPortsMgmt; typed and
 * released keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class VLANPortsCfgNew_cancelBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private VlanPortsMgmt adaptee;
  VLANPortsCfgNew_cancelBtn_keyAdapter(VlanPortsMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.cancelBtn_keyPressed(e);
  }
}
