/*
 * Passes only key-release events to exportBtn_keyReleased of the RSTPStatus_Screen it holds; key
 * presses and typed keys are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class RSTPStatus_Screen_exportBtn_keyAdapter extends java.awt.event.KeyAdapter {
  RSTPStatus_Screen adaptee;

  RSTPStatus_Screen_exportBtn_keyAdapter(RSTPStatus_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
      adaptee.exportBtn_keyReleased(e);
  }
}
