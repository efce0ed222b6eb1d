/*
 * Forwards key presses on the refresh button to IGMPSnoopingMgmt.RefreshBtn_keyPressed, which
 * handles the keyboard path in the same place as clicks.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_RefreshBtn_keyAdapter
    extends KeyAdapter {
  private IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_RefreshBtn_keyAdapter( IGMPSnoopingMgmt
                                                             adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.RefreshBtn_keyPressed(e);
  }
}
