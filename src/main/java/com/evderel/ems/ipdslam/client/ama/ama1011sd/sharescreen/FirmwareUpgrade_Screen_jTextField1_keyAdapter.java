/*
 * Forwards keyTyped events from the file name field to jTextField1_keyTyped on
 * FirmwareUpgrade_Screen, which consumes barred characters; pressed and released keys are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class FirmwareUpgrade_Screen_jTextField1_keyAdapter extends java.awt.event.KeyAdapter {
  private FirmwareUpgrade_Screen adaptee;

  FirmwareUpgrade_Screen_jTextField1_keyAdapter(FirmwareUpgrade_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.jTextField1_keyTyped(e);
  }
}
