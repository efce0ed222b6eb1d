/*
 * Passes key releases on the OK button to the screen, which clicks that button when Enter is
 * released while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RedundancyControl_Screen_okBtn_keyAdapter extends KeyAdapter {
  private RedundancyControl_Screen adaptee;
  RedundancyControl_Screen_okBtn_keyAdapter(RedundancyControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.okBtn_keyReleased(e);
  }
}
