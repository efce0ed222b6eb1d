/*
 * Forwards key presses on the cancel button to IGMPSnoopingMgmt.cancelBtn_keyPressed, which
 * handles the keyboard path in the same place as clicks.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_cancelBtn_keyAdapter
    extends KeyAdapter {
  private IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_cancelBtn_keyAdapter( IGMPSnoopingMgmt
                                                            adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.cancelBtn_keyPressed(e);
  }
}
