/*
 * Forwards key presses on the OK button to IGMPSnoopingMgmt.okBtn_keyPressed, which handles the
 * keyboard path alongside clicks.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_okBtn_keyAdapter
    extends KeyAdapter {
  private IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_okBtn_keyAdapter( IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.okBtn_keyPressed(e);
  }
}
