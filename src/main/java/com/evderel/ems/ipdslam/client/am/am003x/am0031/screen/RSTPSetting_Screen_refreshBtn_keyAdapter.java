/*
 * Passes only key-release events to refreshBtn_keyReleased of the RSTPSetting_Screen it holds; key
 * presses and typed keys are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class RSTPSetting_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
  RSTPSetting_Screen adaptee;

  RSTPSetting_Screen_refreshBtn_keyAdapter(RSTPSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
      adaptee.refreshBtn_keyReleased(e);
  }
}
