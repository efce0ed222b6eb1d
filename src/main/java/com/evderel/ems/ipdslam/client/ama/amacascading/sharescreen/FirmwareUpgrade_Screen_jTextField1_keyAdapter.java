/*
 * Forwards each key typed event to FirmwareUpgrade_Screen.jTextField1_keyTyped, where disallowed
 * file name characters are consumed before they reach the field.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FirmwareUpgrade_Screen_jTextField1_keyAdapter extends KeyAdapter {

  private FirmwareUpgrade_Screen adaptee;

  FirmwareUpgrade_Screen_jTextField1_keyAdapter(FirmwareUpgrade_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.jTextField1_keyTyped(e);
  }
}
