/*
 * Forwards key presses on the commit button to IGMPSnoopingMgmt.commitBtn_keyPressed, which
 * handles the keyboard path in the same place as clicks.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_commitBtn_keyAdapter
    extends KeyAdapter {
  private IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_commitBtn_keyAdapter( IGMPSnoopingMgmt
                                                            adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.commitBtn_keyPressed(e);
  }
}
