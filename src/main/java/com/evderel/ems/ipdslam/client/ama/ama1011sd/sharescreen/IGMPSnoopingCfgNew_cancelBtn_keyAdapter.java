/*
 * Forwards every key press it receives to IGMPSnoopingMgmt.cancelBtn_keyPressed with the event
 * unchanged; other key events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_cancelBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private IGMPSnoopingMgmt adaptee;
  IGMPSnoopingCfgNew_cancelBtn_keyAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.cancelBtn_keyPressed(e);
  }
}
