/*
 * Relays each key release to the screen's submitBtn_keyReleased method; presses and typed keys
 * fall through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IEEESystemSetting_Screen_submitBtn_keyAdapter extends KeyAdapter {
  IEEESystemSetting_Screen adaptee;

  IEEESystemSetting_Screen_submitBtn_keyAdapter(IEEESystemSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.submitBtn_keyReleased(e);
  }
}
