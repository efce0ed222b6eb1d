/*
 * Passes key releases on the Sync Now button to the screen, which clicks it when Enter is released
 * while enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RedundancyControl_Screen_syncBtn_keyAdapter extends KeyAdapter {
  private RedundancyControl_Screen adaptee;
  RedundancyControl_Screen_syncBtn_keyAdapter(RedundancyControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.syncBtn_keyReleased(e);
  }
}
