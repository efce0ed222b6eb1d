/*
 * Forwards key presses on the configure button to IGMPSnoopingMgmt.cfgBtn_keyPressed, so the
 * keyboard path is handled alongside clicks.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_cfgBtn_keyAdapter
    extends KeyAdapter {
  private IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_cfgBtn_keyAdapter( IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.cfgBtn_keyPressed(e);
  }
}
