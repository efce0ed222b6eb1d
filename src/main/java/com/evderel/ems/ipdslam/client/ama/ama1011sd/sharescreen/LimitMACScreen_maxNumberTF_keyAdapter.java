/*
 * Passes characters typed in the Limit MAC field to LimitMACScreen, which consumes every character
 * except digits and backspace, so nothing else reaches the field.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LimitMACScreen_maxNumberTF_keyAdapter extends KeyAdapter {
  private LimitMACScreen adaptee;
  LimitMACScreen_maxNumberTF_keyAdapter(LimitMACScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.maxNumberTF_keyTyped(e);
  }
}
