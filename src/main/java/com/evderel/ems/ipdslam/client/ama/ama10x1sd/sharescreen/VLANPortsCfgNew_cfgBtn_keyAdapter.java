/*
 * Passes every key press on the cfg button to VlanPortsMgmt.cfgBtn_keyPressed; the listener only
 * holds the target and delegates to it.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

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
